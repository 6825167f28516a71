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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val versionSetting = "sba.version.YOUR_APP_ID"

    @Test
    fun noNewerVersionAndNoSessionOpensLogin() {
        server.settings.setProperty(versionSetting, "4")
        runBlocking { SessionDataStore(RuntimeEnvironment.getApplication()).clearSession() }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals("4", MyApplication.VERSION_CODE)
        waitUntil { shadowOf(splash).nextStartedActivity?.also {
            assertEquals(LoginActivity::class.java.name, it.component?.className)
        } != null }
    }

    @Test
    fun aSessionOpensTheDashboardOfTheStoredType() {
        server.settings.setProperty(versionSetting, "4")
        login("kiran")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { shadowOf(splash).nextStartedActivity?.also {
            assertEquals(EmpDashboardActivity::class.java.name, it.component?.className)
        } != null }
    }

    @Test
    fun newerVersionAsksToUpdateAndOpensTheStorePage() {
        server.settings.setProperty(versionSetting, "5")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.supportFragmentManager.findFragmentByTag("update")?.view != null }
        splash.supportFragmentManager.findFragmentByTag("update")!!.requireView()
            .findViewById<android.view.View>(R.id.updateBtn).performClick()
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.talnetro.sba_yawatmal"), store.data)
    }
}
