package com.talnetro.sba_yawatmal

import android.view.View
import android.widget.TextView
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.housescanify.dao.*
import com.talnetro.kotlinsbalibrary.housescanify.ui.empSyncOffline.EmpSyncOfflineActivity
import kotlinx.coroutines.runBlocking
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
        val controller = Robolectric.buildActivity(EmpSyncOfflineActivity::class.java).create()
        val db = SbaDatabase.instance!!
        runBlocking {
            for ((code, type) in listOf("HP-S1" to 1, "HP-S2" to 99)) {
                db.empGcDao().insert(EmpGcEntity(referenceId = code, propertyTypeId = type, qrImage = "q",
                    propertyImage = "p", datetime = "2024-05-02 10:00", userId = "kiran"))
                db.empHouseOnMapDao().insert(EmpHouseOnMapEntity(code, 20.0, 78.0))
            }
        }
        val a = controller.start().resume().get()
        val count = a.findViewById<TextView>(R.id.remaining_count_tv)
        waitUntil { count.text == a.getString(R.string.offline_work_is_being_synced, 2) }
        a.findViewById<View>(R.id.syncOfflineBtn).performClick()
        waitUntil { count.text == a.getString(R.string.offline_work_is_being_synced, 0) }
        assertEquals(20.0, HouseScanify.houses["HP-S1"]!!["lat"])
        runBlocking { assertEquals(0, db.empHouseOnMapDao().count()) }
        db.query("SELECT reason FROM ArchivedEntity WHERE referenceId = 'HP-S2'", null).use {
            it.moveToFirst()
            assertEquals("Unknown property type 99", it.getString(0))
        }
    }
}
