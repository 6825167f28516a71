/*
 * Drives the offline sync screen and the archive list against the stub server and the Room
 * database. Rows are inserted straight into the database through the helpers below, and the screen
 * is resumed. The test then waits on the remaining-count text, which the screen refreshes on its
 * own. The stub server's trip record for the user and the archive table then show what the sync
 * sent and what it rejected.
 */
package com.talnetro.sba_yawatmal

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.archived.ArchivedActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedEntity
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripEntity
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionEntity
import com.talnetro.kotlinsbalibrary.common.utils.formatDatetime
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.syncOffline.SyncOfflineActivity
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import stubs.Ghantagadi

/**
 * Queues one offline collection with the given code, time and user, ravi by default, on vehicle
 * V4.
 */
fun offlineCollection(code: String, time: String, user: String = "ravi") =
    db { garbageCollectionDao().insert(GarbageCollectionEntity(0, code, 0, "", 0.0, 0.0, "V4", time, userId = user)) }

fun offlineTrip(time: String) = db { tripDao().insert(TripEntity(0, "DY001", "V4", "HP001", 1.0, 2.0, time, time)) }

@RunWith(RobolectricTestRunner::class)
class SyncOfflineTest {
    @Test
    fun syncSendsAndArchivesTheRejected() {
        login("ravi")
        // The activity is only created, not resumed: db dereferences SbaDatabase.instance, which
        // is set only once the database has been built for injection, so the rows are inserted
        // after this and before the screen is resumed.
        val controller = Robolectric.buildActivity(SyncOfflineActivity::class.java).create()
        val now = formatDatetime()
        offlineCollection("HP002", now)
        offlineCollection("HP404", now)
        offlineCollection("HP001", now, "amol")
        offlineTrip(now)
        val sync = controller.start().resume().get()
        val count = sync.findViewById<TextView>(R.id.remaining_count_tv)
        // Three collections plus one trip make 4.
        waitUntil { "${count.text}" == text(R.string.sync_offline_data_warning, 4) }
        // Trips the stub already holds for ravi, 0 if none, so the check below counts only the new
        // one.
        val trips = Ghantagadi.TRIPS["ravi"]?.size ?: 0
        sync.click(R.id.syncOfflineBtn)
        sync.click(R.id.syncOfflineBtn)
        waitUntil { "${count.text}" == text(R.string.sync_offline_data_warning, 0) }
        assertEquals(trips + 1, Ghantagadi.TRIPS["ravi"]!!.size)
        // HP002 is accepted, while the unknown code and the collection made under another user are
        // archived, in that order.
        assertEquals(
            listOf("HP404" to "Unknown QR code HP404", "HP001" to "Collected by another user"),
            db { archivedDao().getAll() }.map { it.referenceId to it.reason },
        )
        // With nothing left to send, a further click only shows the no-data toast.
        sync.click(R.id.syncOfflineBtn)
        awaitToast(text(R.string.no_offline_data_error))
    }

    @Test
    fun archivedListElseError() {
        val empty = open(ArchivedActivity::class.java)
        // With an empty archive table the error view shows instead of the list.
        waitUntil { empty.findViewById<View>(R.id.error_archived).visibility == View.VISIBLE }
        db { archivedDao().insert(ArchivedEntity(referenceId = "HP404", reason = "Unknown", datetime = "")) }
        val archived = open(ArchivedActivity::class.java)
        val list = archived.findViewById<ListView>(R.id.archivedRecyclerView)
        waitUntil { list.adapter?.count == 1 }
        assertEquals(mapOf("id" to "HP404", "reason" to "Unknown"), list.row())
        assertEquals(View.GONE, archived.findViewById<View>(R.id.error_archived).visibility)
    }
}
