/*
 * Stores two offline house registrations for kiran in Room, one with property type 1 and one with
 * the unknown type 99. It then checks that syncing uploads the first, archives the second with the
 * server's reason, and leaves no map rows or remaining count behind.
 */
package com.talnetro.sba_yawatmal

import android.widget.TextView
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.housescanify.dao.*
import com.talnetro.kotlinsbalibrary.housescanify.ui.empSyncOffline.EmpSyncOfflineActivity
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import stubs.HouseScanify

@RunWith(RobolectricTestRunner::class)
class EmpSyncTest {
    @Test
    fun acceptedAreDeletedRejectedArchived() {
        login("kiran")
        // The activity is only created here. It is started and resumed after the rows exist, so
        // the count it shows covers both.
        val controller = Robolectric.buildActivity(EmpSyncOfflineActivity::class.java).create()
        for ((code, type) in listOf("HP-S1" to 1, "HP-S2" to 99)) db {
            empGcDao().insert(EmpGcEntity(referenceId = code, propertyTypeId = type, qrImage = "q",
                propertyImage = "p", datetime = "2024-05-02 10:00", userId = "kiran"))
            empHouseOnMapDao().insert(EmpHouseOnMapEntity(code, 20.0, 78.0))
        }
        val a = controller.start().resume().get()
        val count = a.findViewById<TextView>(R.id.remaining_count_tv)
        waitUntil { count.text == text(R.string.offline_work_is_being_synced, 2) }
        a.click(R.id.syncOfflineBtn)
        a.click(R.id.syncOfflineBtn)
        waitUntil { count.text == text(R.string.offline_work_is_being_synced, 0) }
        // The stub has the lat from EmpHouseOnMapEntity, so the map position is uploaded together
        // with the house.
        assertEquals(20.0, HouseScanify.houses["HP-S1"]!!["lat"])
        assertEquals(0, db { empHouseOnMapDao().count() })
        // Only the HP-S rows are compared. The rejected one is expected to be archived with the
        // stub's message, not deleted.
        assertEquals(listOf("HP-S2" to "Unknown property type 99"), db { archivedDao().getAll() }.filter { it.referenceId.startsWith("HP-S") }.map { it.referenceId to it.reason })
    }
}
