package com.talnetro.sba_yawatmal

import android.view.View
import android.widget.TextView
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripEntity
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionEntity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empSyncOffline.empDatetime
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.syncOffline.SyncOfflineActivity
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowToast

internal fun offlineCollection(code: String, time: String, user: String = "ravi") = runBlocking {
    testDb.garbageCollectionDao().insert(GarbageCollectionEntity(0, code, 0, "", 0.0, 0.0, "V4", time, userId = user))
}

internal fun offlineTrip(time: String) =
    runBlocking { testDb.tripDao().insert(TripEntity(0, "DY001", "V4", "HP001", 1.0, 2.0, time, time)) }

@RunWith(RobolectricTestRunner::class)
class SyncOfflineTest {
    @Test
    fun syncSendsAndArchivesTheRejected() {
        login("ravi")
        val controller = Robolectric.buildActivity(SyncOfflineActivity::class.java).create()
        val now = empDatetime()
        offlineCollection("HP002", now)
        offlineCollection("HP404", now)
        offlineCollection("HP001", now, "amol")
        offlineTrip(now)
        val sync = controller.start().resume().get()
        val count = sync.findViewById<TextView>(R.id.remaining_count_tv)
        fun waiting(n: Int) = "${count.text}" == testApp.getString(R.string.sync_offline_data_warning, n)
        waitUntil { waiting(4) }
        sync.findViewById<View>(R.id.syncOfflineBtn).performClick()
        waitUntil { waiting(0) }
        assertEquals(
            listOf("HP404" to "Unknown QR code HP404", "HP001" to "Collected by another user"),
            runBlocking { testDb.archivedDao().getAll() }.map { it.referenceId to it.reason },
        )
        sync.findViewById<View>(R.id.syncOfflineBtn).performClick()
        waitUntil { text(R.string.no_offline_data_error) == ShadowToast.getTextOfLatestToast() }
    }
}
