/*
 * Checks that a synced day appears as one row in the work history and that opening the row lists
 * that day's collections and trip. Data are queued offline and pushed with syncOfflineData, using
 * the sync screen's repositories and DAOs. The history is then read back from the stub server.
 */
package com.talnetro.sba_yawatmal

import android.widget.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail.WorkHistoryDetailActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.syncOffline.*
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory.WorkHistoryActivity
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class WorkHistoryTest {
    @Test
    fun aRowADayOpensItsCollections() {
        login("ravi")
        // February 3 of last year lies in a past month whatever today's date is.
        val day = "${Calendar.getInstance().get(Calendar.YEAR) - 1}-02-03"
        val s = Robolectric.buildActivity(SyncOfflineActivity::class.java).create().get()
        offlineCollection("HP001", "$day 08:10:00")
        offlineCollection("HP002", "$day 08:20:00")
        offlineTrip("$day 10:00:00")
        runBlocking { syncOfflineData(s.garbageCollectionRepo, s.garbageCollectionDao, s.tripRepository, s.archivedDao) }
        val history = open(WorkHistoryActivity::class.java)
        history.findViewById<Spinner>(R.id.monthSpinner).setSelection(1)
        history.findViewById<Spinner>(R.id.yearSpinner).setSelection(1)
        val days = history.findViewById<ListView>(R.id.workHistoryRecyclerView)
        waitUntil { days.count > 0 && days.row()["date"] == day }
        // Two collections and one trip give 2 houses and 1 dump yard.
        assertEquals("Houses 2, dump yard 1, liquid waste 0, street 0", days.row()["counts"])
        days.performItemClick(null, 0, 0)
        val rows = open(WorkHistoryDetailActivity::class.java, history.awaitStart(WorkHistoryDetailActivity::class.java))
            .findViewById<ListView>(R.id.recyclerView)
        // Two collections and the trip make 3 detail rows, with the 08:10 one first.
        waitUntil { rows.adapter?.count == 3 }
        assertEquals(mapOf("time" to "08:10", "id" to "HP001", "vehicle" to "V4"), rows.row())
    }
}
