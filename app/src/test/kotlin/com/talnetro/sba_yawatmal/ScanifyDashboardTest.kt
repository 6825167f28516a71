/*
 * Checks the house-scanning dashboard for kiran. It checks the offline count on resume and the
 * off-duty warning. Going on duty must send the GIS point to the stub, clear the local GIS table
 * and start GisLocationService. While on duty the menu opens the scanner, and logout clears the
 * user details and opens LoginActivity.
 */
package com.talnetro.sba_yawatmal

import android.widget.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsEntity
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpHouseOnMapEntity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity
import com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner.EmpQrScannerActivity
import org.junit.*
import org.junit.Assert.*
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
        // Kiran's GIS entries are removed, so the wait below can only be met by points sent during
        // this test.
        HouseScanify.gis.remove("kiran")
        val controller = Robolectric.buildActivity(EmpDashboardActivity::class.java).setup()
        val a = controller.get()
        val counts = a.findViewById<TextView>(R.id.remaining_count_tv)
        // startsWith is used because the count text may go on after the sentence with the number.
        waitUntil { counts.text.startsWith(text(R.string.offline_work_is_being_synced, 0)) }
        db { empHouseOnMapDao().insert(EmpHouseOnMapEntity("HP-W1", 20.0, 78.0)) }
        // The map row is inserted behind the running screen. Pausing and resuming makes it
        // recount, so the text shows 1.
        controller.pause().resume()
        waitUntil { counts.text.startsWith(text(R.string.offline_work_is_being_synced, 1)) }
        waitUntil { db { propertyTypeDao().getAll() }.isNotEmpty() }
        val menu = a.findViewById<ListView>(R.id.dashboardRecyclerView)
        menu.performItemClick(null, 0, 0)
        // While off duty, the first menu entry must be refused with the warning.
        awaitToast(text(R.string.off_duty_warning))
        a.click(R.id.user_attendance_toggle)
        // The stub holding kiran's points and an empty local GIS table together show that the
        // point was sent and then removed locally.
        waitUntil { HouseScanify.gis["kiran"] != null && db { gisLocDao().getAll() }.isEmpty() }
        // The single point carries exactly the latitude set by placeDevice.
        assertEquals(20.4, HouseScanify.gis["kiran"]!!.single()["lat"].asDouble, 0.0)
        assertEquals(GisLocationService::class.java.name, shadowOf(a).nextStartedService.component?.className)
        // The same menu entry now opens the scanner, because duty is on.
        menu.performItemClick(null, 0, 0)
        a.awaitStart(EmpQrScannerActivity::class.java)
        // User details are inserted so that the null check after logout shows they were removed.
        db { userDetailsDao().insert(UserDetailsEntity("kiran", "Kiran", "E-2", "", "", "HOUSE_SCANIFY")) }
        a.click(R.id.fab_logout)
        confirm()
        a.awaitStart(LoginActivity::class.java)
        assertNull(db { userDetailsDao().getUser() })
    }
}
