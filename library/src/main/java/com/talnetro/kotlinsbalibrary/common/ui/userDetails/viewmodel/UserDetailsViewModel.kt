package com.talnetro.kotlinsbalibrary.common.ui.userDetails.viewmodel

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsDao
import com.talnetro.kotlinsbalibrary.common.repository.UserDetailsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserDetailsViewModel @Inject constructor(
    private val userDetailsRepository: UserDetailsRepository,
    private val userDetailsDao: UserDetailsDao,
) : ViewModel()
