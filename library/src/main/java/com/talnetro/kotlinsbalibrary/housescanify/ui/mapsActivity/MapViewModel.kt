package com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MapViewModel @Inject constructor(
    private val userDataStore: UserDataStore,
) : ViewModel()
