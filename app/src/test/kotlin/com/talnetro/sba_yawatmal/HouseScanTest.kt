/*
 * Registers a house through the house-scanning flow and checks the result both online and offline.
 * register takes EmpQrScannerActivity through each validation toast in turn and supplies both
 * photos as camera results. It then confirms the place on MapsActivity and hands that result back
 * to the scanner. The two tests check what reaches the HouseScanify stub when it is reachable, and
 * what stays in Room when it is marked unreachable.
 */
package com.talnetro.sba_yawatmal

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.widget.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner.EmpQrScannerActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity.MapsActivity
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import stubs.HouseScanify

@RunWith(RobolectricTestRunner::class)
class HouseScanTest {
    /**
     * The dashboard is opened first and property types must be in Room before the scanner's type
     * list can fill. The submits then fail in this order: no type, no QR photo, no property photo.
     */
    private fun register(code: String) {
        login("kiran")
        placeDevice(20.5, 78.2)
        open(EmpDashboardActivity::class.java)
        waitUntil { db { propertyTypeDao().getAll() }.isNotEmpty() }
        val a = open(EmpQrScannerActivity::class.java)
        val types = a.findViewById<ListView>(R.id.propertyTypeRecyclerView)
        waitUntil { types.count > 0 }
        a.onScanned(code)
        waitUntil { a.findViewById<TextView>(R.id.txt_house_id).text == code }
        // A null error means this submit is expected to pass, so no toast is awaited.
        fun submit(error: Int?) {
            a.click(R.id.btnSubmit)
            error?.let { awaitToast(text(it)) }
        }
        submit(R.string.select_propety_type)
        // Choosing list position 1 is expected to arrive as propertyTypeId 2.
        types.performItemClick(null, 1, 0)
        submit(R.string.please_capture_qr_photo)
        a.takePhoto(R.id.qrPhotoIv)
        submit(R.string.plz_capture_img)
        a.takePhoto(R.id.propertyPhotoIv)
        submit(null)
        val map = open(MapsActivity::class.java)
        map.click(R.id.btnConfirm)
        // The map screen's result is delivered to the scanner as an OK return from MapsActivity,
        // which lets the scanner finish.
        shadowOf(a).receiveResult(Intent(a, MapsActivity::class.java), RESULT_OK, shadowOf(map).resultIntent)
        waitUntil { a.isFinishing }
    }

    /**
     * Clicks the photo view, then answers with an image-capture intent, RESULT_OK and photo(), as
     * if the camera had returned.
     */
    private fun EmpQrScannerActivity.takePhoto(id: Int) {
        click(id)
        shadowOf(this).receiveResult(Intent("android.media.action.IMAGE_CAPTURE"), RESULT_OK, photo())
    }

    @Test
    fun aHouseIsRegisteredThenToldRegistered() {
        register("HP-T1")
        val house = HouseScanify.houses["HP-T1"]!!
        // The stub records each image as true when it was present in the upload.
        assertEquals(listOf(2, true, true), listOf("propertyTypeId", "qrImage", "propertyImage").map { house[it] })
        // The stored lat is the device position set by placeDevice in register.
        assertEquals(20.5, house["lat"] as Double, 1e-5)
        open(EmpQrScannerActivity::class.java).onScanned("HP-T1")
        // A second scan of an already registered code gets a toast naming the house.
        awaitToast("House HP-T1 is already registered")
    }

    @Test
    fun offlineTheHouseAndPlaceWait() {
        // The finally block restores the flag, so a failed registration cannot leave later tests
        // offline.
        HouseScanify.unreachable = true
        try {
            register("HP-T2")
        } finally {
            HouseScanify.unreachable = false
        }
        assertEquals("HP-T2", db { empGcDao().getAll().single().referenceId })
        // Offline, the house stays in empGcDao and its place in empHouseOnMapDao with the placed
        // longitude 78.2.
        assertEquals(78.2, db { empHouseOnMapDao().get("HP-T2")!!.lng }, 1e-5)
    }
}
