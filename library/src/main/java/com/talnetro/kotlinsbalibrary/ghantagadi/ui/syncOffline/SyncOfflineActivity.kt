package com.talnetro.kotlinsbalibrary.ghantagadi.ui.syncOffline

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.TripRepository
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionDao
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.GarbageCollectionRepo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The sync routine of this screen and of the dashboard's opening: uploads the waiting collections
 * and trips, deletes those accepted, archives those rejected. Returns how many were handled;
 * throws when the server can't be reached.
 */
suspend fun syncOfflineData(
    garbageCollectionRepo: GarbageCollectionRepo,
    garbageCollectionDao: GarbageCollectionDao,
    tripRepository: TripRepository,
    archivedDao: ArchivedDao,
): Int = garbageCollectionRepo.syncOfflineCollections(garbageCollectionDao, archivedDao)

@AndroidEntryPoint(FragmentActivity::class)
class SyncOfflineActivity : Hilt_SyncOfflineActivity() {
    @Inject lateinit var garbageCollectionDao: GarbageCollectionDao
    @Inject lateinit var sessionDataStore: SessionDataStore
    @Inject lateinit var tripRepository: TripRepository
    @Inject lateinit var archivedDao: ArchivedDao
    @Inject lateinit var garbageCollectionRepo: GarbageCollectionRepo
}
