package com.talnetro.sba_yawatmal

import android.app.AlertDialog
import android.widget.EditText
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.dao.NearestLatLngEntity
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val session get() = SessionDataStore(app)

    private fun open(): DashboardActivity {
        login("ravi")
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
    }

    private fun DashboardActivity.toggleDuty(vehicle: String? = null) {
        findViewById<Switch>(R.id.user_attendance_toggle).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        vehicle?.let { dialog.findViewById<EditText>(R.id.etVehicleNumber).setText(it) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun dutyOnAndOffGoThroughTheServerAndDriveTheLocationService() {
        val dashboard = open()
        waitUntil { dashboard.findViewById<TextView>(R.id.user_full_name).text == "Ravi Patil (E-101)" }
        dashboard.toggleDuty("MH29 AB 1234")
        waitUntil { runBlocking { session.isDutyOn() } }
        assertEquals("MH29 AB 1234", runBlocking { session.getVehicleNumber() })
        assertTrue(dashboard.findViewById<Switch>(R.id.user_attendance_toggle).isChecked)
        assertEquals(GisLocationService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        dashboard.toggleDuty()
        waitUntil { !runBlocking { session.isDutyOn() } }
        assertEquals(GisLocationService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun offDutyScanWarnsAndAnEmptyVehicleNumberIsRefused() {
        val dashboard = open()
        dashboard.findViewById<ListView>(R.id.dashboardRecyclerView).performItemClick(null, 0, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.off_duty_warning) }
        dashboard.toggleDuty(" ")
        assertEquals(app.getString(R.string.noVehicleNo), ShadowToast.getTextOfLatestToast())
        assertTrue(!runBlocking { session.isDutyOn() })
    }

    @Test
    fun logoutClearsTheSessionUserAndNearestPointsAndOpensLogin() {
        val dashboard = open()
        val db = SbaDatabase.instance!!
        runBlocking { db.nearestLatLngDao().insertAll(listOf(NearestLatLngEntity("HP001", 20.3899, 78.1307))) }
        waitUntil { runBlocking { db.userDetailsDao().getUser() } != null }
        dashboard.findViewById<TextView>(R.id.fab_logout).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(dashboard).nextStartedActivity?.also {
            assertEquals(LoginActivity::class.java.name, it.component?.className)
        } != null }
        runBlocking {
            assertEquals("", session.getToken())
            assertEquals("", UserDataStore(app).getUserId())
            assertTrue(db.nearestLatLngDao().getAll().isEmpty())
            assertNull(db.userDetailsDao().getUser())
        }
    }
}
