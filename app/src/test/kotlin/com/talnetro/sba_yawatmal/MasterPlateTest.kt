/*
 * Builds a master plate from scanned codes in MasterPlateActivity and checks every refusal toast
 * along the way. It also checks the order of the house list the stub receives.
 */
package com.talnetro.sba_yawatmal

import android.widget.ListView
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity.MasterPlateActivity
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import stubs.HouseScanify

@RunWith(RobolectricTestRunner::class)
class MasterPlateTest {
    @Test
    fun newRegisteredHousesAreSubmitted() {
        login("kiran")
        for (h in listOf("HP-M1", "HP-M2")) HouseScanify.houses[h] = mapOf("user" to "kiran", "datetime" to "2020-01-01 10:00:00")
        val a = open(MasterPlateActivity::class.java)
        val list = a.findViewById<ListView>(R.id.rvHouseList)
        // A house scanned before any plate must be refused with please_scan_again.
        a.onScanned("HP-M1")
        awaitToast(text(R.string.please_scan_again))
        a.onScanned("MP-1")
        // A plate with no houses cannot be submitted.
        a.click(R.id.btnSubmit)
        awaitToast(text(R.string.add_house))
        a.onScanned("HP-M1")
        a.onScanned("HP-M2")
        waitUntil { list.count == 2 }
        // Scanning a house already in the list must be refused.
        a.onScanned("HP-M1")
        awaitToast(text(R.string.please_scan_again))
        a.onScanned("HP-M9")
        awaitToast("House HP-M9 is not registered")
        // Tapping row 0 removes HP-M1. Scanning it again appends it at the end, which gives the
        // order HP-M2, HP-M1 checked below.
        list.performItemClick(null, 0, 0)
        assertEquals(1, list.count)
        a.onScanned("HP-M1")
        waitUntil { list.count == 2 }
        a.click(R.id.btnSubmit)
        waitUntil { a.isFinishing }
        assertEquals(listOf("HP-M2", "HP-M1"), HouseScanify.plates["MP-1"]!!["houses"])
    }
}
