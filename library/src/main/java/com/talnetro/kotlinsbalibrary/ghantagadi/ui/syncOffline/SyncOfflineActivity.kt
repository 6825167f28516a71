/*
 * Uploads the collections and trips stored on the device. The shared syncOfflineData runs the
 * collection sync and then the trip sync and returns the sum of their results. The activity shows
 * how many items are waiting and runs that sync when its button is tapped. It toasts the server's
 * message or the offline text, then shows the new count. It closes on resume when the session
 * holds no token.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.syncOffline

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.TripRepository
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.*
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.GarbageCollectionRepo
import com.talnetro.kotlinsbalibrary.common.utils.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

/** Sends the waiting collections and trips (also at the dashboard's opening); throws when offline. */
suspend fun syncOfflineData(
    garbageCollectionRepo: GarbageCollectionRepo,
    garbageCollectionDao: GarbageCollectionDao,
    tripRepository: TripRepository,
    archivedDao: ArchivedDao,
): Int = garbageCollectionRepo.syncOfflineCollections(garbageCollectionDao, archivedDao) +
    tripRepository.syncTrips(archivedDao)

@AndroidEntryPoint(FragmentActivity::class)
class SyncOfflineActivity : Hilt_SyncOfflineActivity() {
    @Inject lateinit var garbageCollectionDao: GarbageCollectionDao
    @Inject lateinit var sessionDataStore: SessionDataStore
    @Inject lateinit var tripRepository: TripRepository
    @Inject lateinit var archivedDao: ArchivedDao
    @Inject lateinit var garbageCollectionRepo: GarbageCollectionRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync_offline)
        findViewById<View>(R.id.syncOfflineBtn).setOnClickListener { lifecycleScope.launch { sync() } }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Uploads go out as the session's user: none, nothing to send.
            if (sessionDataStore.getToken().isEmpty()) finish() else showCount()
        }
    }

    // The waiting total is the stored collections plus the trips still waiting. Sync uses it as a
    // gate, and the warning text shows it.
    private suspend fun waiting() = garbageCollectionDao.count() + tripRepository.waitingTrips()

    private suspend fun showCount() {
        findViewById<TextView>(R.id.remaining_count_tv).text = getString(R.string.sync_offline_data_warning, waiting())
    }

    private suspend fun sync() {
        // With nothing waiting, a toast is shown and no server call is made.
        if (waiting() == 0) return toast(R.string.no_offline_data_error)
        try {
            // Collections go first. An exception there skips the trip sync and lands in the
            // handlers below.
            syncOfflineData(garbageCollectionRepo, garbageCollectionDao, tripRepository, archivedDao)
        } catch (e: HttpException) {
            toast(e.serverMessage())
        } catch (e: IOException) {
            toast(R.string.no_internet_error)
        }
        // The count is refreshed after success and after either handled failure, so what is still
        // waiting stays on screen.
        showCount()
    }
}
