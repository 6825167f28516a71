/*
 * Reads the stored user id once, when the view model is created, and publishes it; the value is an
 * empty string when no user has been saved.
 */
package com.talnetro.kotlinsbalibrary.common.ui.my_location

import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MyLocationViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
) : ViewModel() {
    /** The marker's title: the user's id. */
    val userId = MutableLiveData<String>()

    init {
        viewModelScope.launch { userId.value = userDataStore.getUserId() }
    }
}
