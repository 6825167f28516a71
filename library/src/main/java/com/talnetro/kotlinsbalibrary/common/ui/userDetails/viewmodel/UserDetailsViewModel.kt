/*
 * Keeps the user's details in user. load publishes the locally stored copy first, then replaces it
 * with the server's answer after saving that to UserDetailsDao, and clear deletes the stored rows.
 */
package com.talnetro.kotlinsbalibrary.common.ui.userDetails.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsEntity
import com.talnetro.kotlinsbalibrary.common.repository.UserDetailsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class UserDetailsViewModel @Inject constructor(
    private val userDetailsRepository: UserDetailsRepository,
    private val userDetailsDao: UserDetailsDao,
) : ViewModel() {
    /**
     * Null until load runs, and stays null while nothing is stored locally and the server hasn't
     * answered.
     */
    val user = MutableLiveData<UserDetailsEntity?>()

    /** Shows the stored details, then those of the server when it answers. */
    fun load() {
        viewModelScope.launch {
            user.value = userDetailsDao.getUser()
            // A failed request is ignored, so the stored copy stays on screen.
            runCatching { userDetailsRepository.getUserDetails() }.onSuccess {
                userDetailsDao.insert(it)
                user.value = it
            }
        }
    }

    /**
     * This suspends, so callers need their own coroutine, and user keeps its last value.
     */
    suspend fun clear() = userDetailsDao.deleteAll()
}
