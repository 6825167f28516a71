package com.talnetro.sba_yawatmal

import android.widget.EditText
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripHouseEntity
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Ghantagadi

@RunWith(RobolectricTestRunner::class)
class TripTest {
    @Test
    fun dumpYardClosesTheTripWithItsHouses() {
        val scanner = openScanner("ravi", "V2")
        runBlocking { for (h in listOf("HP001", "HP002")) testDb.tripHouseDao().insert(TripHouseEntity(0, h, "")) }
        scanner.onScanned("DY001")
        val dialog = awaitDialog()
        dialog.findViewById<EditText>(R.id.txt_dry_weight).setText("12.5")
        dialog.click(R.id.btn_submit_dump)
        toastIs(R.string.empty_dump_weight_error)
        dialog.findViewById<EditText>(R.id.txt_wet_weight).setText("30")
        dialog.click(R.id.btn_submit_dump)
        waitUntil { runBlocking { testDb.tripHouseDao().getAll() }.isEmpty() }
        val trip = Ghantagadi.TRIPS["ravi"]!!.last().asJsonObject
        assertEquals("HP001,HP002 12.5 30.0 V2", listOf("houses", "dryWeight", "wetWeight", "vehicleNumber").joinToString(" ") { trip[it].asString })
    }
}
