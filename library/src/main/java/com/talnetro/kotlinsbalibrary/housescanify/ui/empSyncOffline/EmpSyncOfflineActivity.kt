/*
 * Uploads the houses saved offline and shows how many still wait. syncEmpOffline walks the stored
 * houses under a shared Mutex, pairing each with its saved place. A success or a refusal removes
 * the house and its place, while an auth error, a server error or no connection stops the loop and
 * keeps the rest. The dashboard calls it on start, and this screen calls it on demand.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.empSyncOffline

import android.os.Bundle
import android.widget.*
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.*
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.*
import com.talnetro.kotlinsbalibrary.housescanify.dao.*
import com.talnetro.kotlinsbalibrary.housescanify.repository.EmpGcRepository
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

/** The dashboard and the sync screen sync; one at a time, so no house is sent twice. */
private val empSyncLock = Mutex()

/** Sends the waiting houses with their places, archiving those refused; stops when offline. Returns how many wait. */
suspend fun syncEmpOffline(
    empGcDao: EmpGcDao,
    places: EmpHouseOnMapDao,
    sentPlaces: EmpHouseOnMapDao,
    archivedDao: ArchivedDao,
    empGcRepository: EmpGcRepository,
): Int = empSyncLock.withLock {
    // Example: three houses wait; the first is accepted, the second is refused with 422 and
    // archived, and the third fails offline, so the loop stops and returns 1.
    for (gc in empGcDao.getAll()) {
        try {
            empGcRepository.saveHouse(gc, places.get(gc.referenceId))
        } catch (e: HttpException) {
            // 401 and 5xx stop the run without deleting, so this house and those after it wait for
            // a later sync; other codes such as 400 or 409 count as a refusal.
            if (e.code() == 401 || e.code() >= 500) break
            // The refusal is archived with the server's reason, then falls through and is deleted
            // like a success.
            archivedDao.insert(ArchivedEntity(referenceId = gc.referenceId, reason = e.serverMessage(), datetime = formatDatetime()))
        } catch (e: IOException) {
            break
        }
        empGcDao.delete(gc)
        // The place goes once its house is sent or archived, so the two tables stay paired by
        // reference id.
        sentPlaces.delete(gc.referenceId)
    }
    // Read again rather than counted, so the result is what is actually still stored.
    empGcDao.getAll().size
}

@AndroidEntryPoint(FragmentActivity::class)
class EmpSyncOfflineActivity : Hilt_EmpSyncOfflineActivity() {
    @Inject lateinit var empGcDao: EmpGcDao
    @Inject lateinit var houseOnMapDao: EmpHouseOnMapDao
    @Inject lateinit var empHouseOnMapDao: EmpHouseOnMapDao
    @Inject lateinit var archivedDao: ArchivedDao
    @Inject lateinit var empGcRepository: EmpGcRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sync_offline)
        findViewById<TextView>(R.id.syncOfflineBtn).setOnClickListener {
            lifecycleScope.launch {
                // An empty store shows a toast instead of syncing; otherwise the count left after
                // the run is shown.
                if (empGcDao.getAll().isEmpty()) toast(R.string.no_offline_data_error)
                else showCount(syncEmpOffline(empGcDao, houseOnMapDao, empHouseOnMapDao, archivedDao, empGcRepository))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shown on each return to the screen, which includes returns after the dashboard's own
        // sync.
        lifecycleScope.launch { showCount(empGcDao.getAll().size) }
    }

    private fun showCount(count: Int) {
        findViewById<TextView>(R.id.remaining_count_tv).text = getString(R.string.offline_work_is_being_synced, count)
    }
}
