package com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.TripRepository
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionDao
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.GarbageCollectionRepo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class DashboardActivity : Hilt_DashboardActivity() {
    @Inject lateinit var garbageCollectionDao: GarbageCollectionDao
    @Inject lateinit var archivedDao: ArchivedDao
    @Inject lateinit var tripRepository: TripRepository
    @Inject lateinit var sessionDataStore: SessionDataStore
    @Inject lateinit var garbageCollectionRepo: GarbageCollectionRepo
}
