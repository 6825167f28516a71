package com.talnetro.kotlinsbalibrary.common.ui.my_location

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MyLocationViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
) : ViewModel()
