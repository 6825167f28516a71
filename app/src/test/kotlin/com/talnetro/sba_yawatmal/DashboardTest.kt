package com.talnetro.sba_yawatmal

import android.app.AlertDialog
import android.view.View
import android.widget.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.dao.NearestLatLngEntity
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val session get() = SessionDataStore(app)

    private fun open() = login("ravi").let { Robolectric.buildActivity(DashboardActivity::class.java).setup().get() }

    private fun DashboardActivity.confirm(button: Int, vehicle: String? = null) {
        findViewById<View>(button).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        vehicle?.let { dialog.findViewById<EditText>(R.id.etVehicleNumber).setText(it) }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun dutyOnAndOffGoThroughTheServerAndDriveTheLocationService() {
        val dashboard = open()
        waitUntil { dashboard.findViewById<TextView>(R.id.user_full_name).text == "Ravi Patil (E-101)" }
        val service = GisLocationService::class.java.name
        dashboard.confirm(R.id.user_attendance_toggle, "MH29 AB 1234")
        waitUntil { shadowOf(app).nextStartedService?.component?.className == service }
        assertEquals("MH29 AB 1234", runBlocking { session.getVehicleNumber() })
        generateSequence { shadowOf(app).nextStoppedService }.count()
        dashboard.confirm(R.id.user_attendance_toggle)
        waitUntil { shadowOf(app).nextStoppedService?.component?.className == service }
        assertFalse(runBlocking { session.isDutyOn() })
    }

    @Test
    fun offDutyScanWarnsAndAnEmptyVehicleNumberIsRefused() {
        val dashboard = open()
        dashboard.findViewById<ListView>(R.id.dashboardRecyclerView).performItemClick(null, 0, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.off_duty_warning) }
        dashboard.confirm(R.id.user_attendance_toggle, " ")
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.noVehicleNo) }
    }

    @Test
    fun logoutClearsTheSessionUserAndNearestPointsAndOpensLogin() {
        val dashboard = open()
        val db = SbaDatabase.instance!!
        runBlocking { db.nearestLatLngDao().insertAll(listOf(NearestLatLngEntity("HP001", 20.3899, 78.1307))) }
        waitUntil { runBlocking { db.userDetailsDao().getUser() } != null }
        dashboard.confirm(R.id.fab_logout)
        waitUntil { shadowOf(dashboard).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        runBlocking {
            assertEquals("", session.getToken())
            assertEquals("", UserDataStore(app).getUserId())
            assertEquals(0, db.nearestLatLngDao().getAll().size)
            assertNull(db.userDetailsDao().getUser())
        }
    }
}
