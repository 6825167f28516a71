/*
 * Checks the splash screen's version gate against the stub server, which each test first tells the
 * latest version code through version. When the server's code matches the app's own, the splash
 * opens login with no stored session, and it opens EmpDashboardActivity once kiran's session is
 * saved. When the server's code is higher, the splash shows the update fragment, whose button
 * starts a view intent for the app's store page.
 */
package com.talnetro.sba_yawatmal

import android.content.Intent
import android.net.Uri
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.MyApplication
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.ui.splash.SplashActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard.EmpDashboardActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun version(code: String) = server.settings.setProperty("sba.version.YOUR_APP_ID", code)
    @Test
    fun noNewerVersionOpensLoginOrTheStoredTypesDashboard() {
        version("4")
        runBlocking { SessionDataStore(testApp).clearSession() }
        open(SplashActivity::class.java).awaitStart(LoginActivity::class.java)
        // The host app's own version code equals the server's 4 here, so no update is offered.
        assertEquals("4", MyApplication.VERSION_CODE)
        login("kiran")
        open(SplashActivity::class.java).awaitStart(EmpDashboardActivity::class.java)
    }

    @Test
    fun newerVersionAsksToUpdateAndOpensTheStorePage() {
        version("5")
        val splash = open(SplashActivity::class.java)
        val update = splash.supportFragmentManager
        // The fragment is added on the main looper, which waitUntil idles, so its view appears
        // only after some polling.
        waitUntil { update.findFragmentByTag("update")?.view != null }
        update.findFragmentByTag("update")!!.requireView().findViewById<android.view.View>(R.id.updateBtn).performClick()
        val store = shadowOf(testApp).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.talnetro.sba_yawatmal"), store.data)
    }
}
