package com.talnetro.sba_yawatmal

import android.widget.ListView
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner.EmpQrScannerActivity
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import stubs.HouseScanify

@RunWith(RobolectricTestRunner::class)
class ScanifyDashboardTest {
    @Test
    fun dutyOnSendsTheGisPointAndLogoutOpensLogin() {
        login("kiran")
        placeDevice(20.4, 78.1)
        HouseScanify.gis.remove("kiran")
        val a = open(EmpDashboardActivity::class.java)
        waitUntil { db { propertyTypeDao().getAll() }.isNotEmpty() }
        val menu = a.findViewById<ListView>(R.id.dashboardRecyclerView)
        menu.performItemClick(null, 0, 0)
        awaitToast(text(R.string.off_duty_warning))
        a.click(R.id.user_attendance_toggle)
        waitUntil { HouseScanify.gis["kiran"] != null && db { gisLocDao().getAll() }.isEmpty() }
        assertEquals(20.4, HouseScanify.gis["kiran"]!!.single()["lat"].asDouble, 0.0)
        assertEquals(GisLocationService::class.java.name, shadowOf(a).nextStartedService.component?.className)
        menu.performItemClick(null, 0, 0)
        a.awaitStart(EmpQrScannerActivity::class.java)
        a.click(R.id.fab_logout)
        confirm()
        a.awaitStart(LoginActivity::class.java)
    }
}
