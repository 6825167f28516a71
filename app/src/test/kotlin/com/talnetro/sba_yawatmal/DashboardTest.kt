/*
 * Checks the waste collector's dashboard: turning duty on and off through confirmation dialogs,
 * and how that drives the session store and GisLocationService. It also checks that logout wipes
 * the session, the user details and the nearest points before opening LoginActivity. confirmOn is
 * the common step: tap a button, optionally type a vehicle into the latest dialog, then confirm.
 */
package com.talnetro.sba_yawatmal

import android.app.AlertDialog
import android.widget.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.dao.NearestLatLngEntity
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.common.utils.formatDatetime
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard.DashboardActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.syncOffline.SyncOfflineActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    // This is a getter, so each read builds a fresh SessionDataStore over testApp and reads what
    // is stored at that moment.
    private val session get() = SessionDataStore(testApp)

    private fun dashboard() = login("ravi").let { open(DashboardActivity::class.java) }

    // A null vehicle leaves the dialog untouched, which is how duty off and logout are confirmed.
    private fun DashboardActivity.confirmOn(button: Int, vehicle: String? = null) {
        click(button)
        vehicle?.let { (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).findViewById<EditText>(R.id.etVehicleNumber).setText(it) }
        confirm()
    }

    @Test
    fun dutyOnAndOffGoThroughTheServerAndDriveTheLocationService() {
        val dashboard = dashboard()
        // Waiting for the name and employee code means the user's profile has loaded before any
        // button is used.
        waitUntil { dashboard.findViewById<TextView>(R.id.user_full_name).text == "Ravi Patil (E-101)" }
        // Tapping the first menu entry while off duty must be refused with the warning.
        dashboard.findViewById<ListView>(R.id.dashboardRecyclerView).performItemClick(null, 0, 0)
        awaitToast(text(R.string.off_duty_warning))
        val service = GisLocationService::class.java.name
        dashboard.confirmOn(R.id.user_attendance_toggle, "MH29 AB 1234")
        waitUntil { shadowOf(testApp).nextStartedService?.component?.className == service }
        assertEquals("MH29 AB 1234", runBlocking { session.getVehicleNumber() })
        // Drains every stopped-service record left so far, so the wait below can only match a stop
        // caused by going off duty. count() is needed because the sequence is lazy.
        generateSequence { shadowOf(testApp).nextStoppedService }.count()
        dashboard.confirmOn(R.id.user_attendance_toggle)
        waitUntil { shadowOf(testApp).nextStoppedService?.component?.className == service }
        assertFalse(runBlocking { session.isDutyOn() })
        // A blank vehicle number must be refused with the noVehicleNo toast instead of starting
        // duty.
        dashboard.confirmOn(R.id.user_attendance_toggle, " ")
        awaitToast(text(R.string.noVehicleNo))
        // Toasts are reset before recreating, so the final count catches only toasts shown while
        // the dashboard is rebuilt.
        ShadowToast.reset()
        dashboard.recreate()
        waitUntil { dashboard.isDestroyed }
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun logoutClearsTheSessionUserAndNearestPointsAndOpensLogin() {
        login("ravi")
        Robolectric.buildActivity(SyncOfflineActivity::class.java).create()
        offlineCollection("HP404", formatDatetime())
        val dashboard = open(DashboardActivity::class.java)
        // The archive menu title is expected to count one item, the HP404 collection recorded
        // above.
        val archived = "${text(R.string.title_activity_archived)} (1)"
        // A fresh RoboMenu is filled on each check, so the title reflects the count at that
        // moment.
        waitUntil { RoboMenu(dashboard).also { dashboard.onCreateOptionsMenu(it) }.findItem(R.id.action_archived).title == archived }
        // Nearest points and user details are made present first, so the checks after logout prove
        // they were removed.
        db { nearestLatLngDao().insertAll(listOf(NearestLatLngEntity("HP001", 20.3899, 78.1307))) }
        waitUntil { db { userDetailsDao().getUser() } != null }
        dashboard.confirmOn(R.id.fab_logout)
        dashboard.awaitStart(LoginActivity::class.java)
        // After logout, both the token and the user id read back as empty strings.
        assertEquals("", runBlocking { session.getToken() })
        assertEquals("", runBlocking { UserDataStore(testApp).getUserId() })
        assertEquals(0, db { nearestLatLngDao().getAll().size })
        assertNull(db { userDetailsDao().getUser() })
    }
}
