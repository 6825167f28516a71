package com.talnetro.sba_yawatmal

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner.EmpQrScannerActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity.MapsActivity
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.HouseScanify

@RunWith(RobolectricTestRunner::class)
class HouseScanTest {
    private fun register(code: String) {
        login("kiran")
        placeDevice(20.5, 78.2)
        Robolectric.buildActivity(EmpDashboardActivity::class.java).setup()
        waitUntil { runBlocking { SbaDatabase.instance!!.propertyTypeDao().getAll().isNotEmpty() } }
        val a = Robolectric.buildActivity(EmpQrScannerActivity::class.java).setup().get()
        val types = a.findViewById<ListView>(R.id.propertyTypeRecyclerView)
        waitUntil { types.count > 0 }
        a.onScanned(code)
        waitUntil { a.findViewById<TextView>(R.id.txt_house_id).text == code }
        fun submit(error: Int?) {
            a.findViewById<View>(R.id.btnSubmit).performClick()
            if (error != null) assertEquals(a.getString(error), ShadowToast.getTextOfLatestToast())
        }
        fun photo(id: Int) {
            a.findViewById<View>(id).performClick()
            shadowOf(a).receiveResult(Intent("android.media.action.IMAGE_CAPTURE"), RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        }
        submit(R.string.select_propety_type)
        types.performItemClick(null, 1, 0)
        submit(R.string.please_capture_qr_photo)
        photo(R.id.qrPhotoIv)
        submit(R.string.plz_capture_img)
        photo(R.id.propertyPhotoIv)
        submit(null)
        val map = Robolectric.buildActivity(MapsActivity::class.java).setup().get()
        map.findViewById<View>(R.id.btnConfirm).performClick()
        shadowOf(a).receiveResult(Intent(a, MapsActivity::class.java), RESULT_OK, shadowOf(map).resultIntent)
        waitUntil { a.isFinishing }
    }

    @Test
    fun aHouseIsRegisteredThenToldRegistered() {
        register("HP-T1")
        val house = HouseScanify.houses["HP-T1"]!!
        assertEquals(listOf(2, true, true), listOf("propertyTypeId", "qrImage", "propertyImage").map { house[it] })
        assertEquals(20.5, house["lat"] as Double, 1e-5)
        Robolectric.buildActivity(EmpQrScannerActivity::class.java).setup().get().onScanned("HP-T1")
        waitUntil { ShadowToast.getTextOfLatestToast() == "House HP-T1 is already registered" }
    }

    @Test
    fun offlineTheHouseAndPlaceWait() {
        HouseScanify.unreachable = true
        try {
            register("HP-T2")
        } finally {
            HouseScanify.unreachable = false
        }
        val db = SbaDatabase.instance!!
        runBlocking {
            assertEquals("HP-T2", db.empGcDao().getAll().single().referenceId)
            assertEquals(78.2, db.empHouseOnMapDao().get("HP-T2")!!.lng, 1e-5)
        }
    }
}
