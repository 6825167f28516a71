package com.talnetro.sba_yawatmal

import android.app.AlertDialog
import android.location.*
import android.view.View
import android.widget.ListView
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner.EmpQrScannerActivity
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import stubs.HouseScanify

fun placeDevice(lat: Double, lng: Double) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
        LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
}

@RunWith(RobolectricTestRunner::class)
class ScanifyDashboardTest {
    @Test
    fun dutyOnSendsTheGisPointAndLogoutOpensLogin() {
        login("kiran")
        placeDevice(20.4, 78.1)
        HouseScanify.gis.remove("kiran")
        val a = Robolectric.buildActivity(EmpDashboardActivity::class.java).setup().get()
        val db = SbaDatabase.instance!!
        waitUntil { runBlocking { db.propertyTypeDao().getAll().isNotEmpty() } }
        val menu = a.findViewById<ListView>(R.id.dashboardRecyclerView)
        menu.performItemClick(null, 0, 0)
        assertEquals(a.getString(R.string.off_duty_warning), ShadowToast.getTextOfLatestToast())
        a.findViewById<View>(R.id.user_attendance_toggle).performClick()
        waitUntil { HouseScanify.gis["kiran"] != null && runBlocking { db.gisLocDao().getAll().isEmpty() } }
        assertEquals(20.4, HouseScanify.gis["kiran"]!!.single()["lat"].asDouble, 0.0)
        assertEquals(GisLocationService::class.java.name, shadowOf(a).nextStartedService.component?.className)
        menu.performItemClick(null, 0, 0)
        assertEquals(EmpQrScannerActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        a.findViewById<View>(R.id.fab_logout).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(a).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
    }
}
