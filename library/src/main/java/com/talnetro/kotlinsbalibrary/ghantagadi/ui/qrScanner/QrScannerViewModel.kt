package com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.common.dao.NearestLatLngDao
import com.talnetro.kotlinsbalibrary.common.repository.NearestLatLngRepository
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.TripRepository
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionDao
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.GarbageCollectionRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class QrScannerViewModel @Inject constructor(
    private val garbageCollectionRepo: GarbageCollectionRepo,
    private val garbageCollectionDao: GarbageCollectionDao,
    private val tripRepository: TripRepository,
    private val sessionDataStore: SessionDataStore,
    private val dataStore: UserDataStore,
) : ViewModel() {
    @Inject lateinit var nearestLatLngRepository: NearestLatLngRepository
    @Inject lateinit var nearestLatLngDao: NearestLatLngDao
    @Inject lateinit var userDataStore: UserDataStore
}
