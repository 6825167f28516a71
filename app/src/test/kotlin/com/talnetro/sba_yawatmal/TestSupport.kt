package com.talnetro.sba_yawatmal

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.ListView
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

/** The server replacement, started once in the test JVM on the port of the `sba.port` setting. */
val server: StubServer by lazy { StubServer.start(System.getProperty("sba.port", "8089").toInt()) }

val testApp get() = RuntimeEnvironment.getApplication()

fun text(id: Int, vararg args: Any): String = testApp.getString(id, *args)

fun <T> db(block: suspend SbaDatabase.() -> T) = runBlocking { SbaDatabase.instance!!.block() }

/** Runs the main looper until [condition] holds, while background work (network, database) goes on. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Starts a session of [userId] as a login would leave it: a token the server knows, the user's id and type. */
fun login(userId: String) {
    val token = server.issueToken(userId)
    runBlocking {
        SessionDataStore(testApp).clearSession()
        SessionDataStore(testApp).saveToken(token)
        UserDataStore(testApp).saveUser(userId, server.users[userId]!!["empType"]!!)
    }
}

fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun Activity.next(): Intent? = shadowOf(this).nextStartedActivity

/** Waits until this activity starts one of the app's screens, checks that it is [type]; its intent. */
fun Activity.awaitStart(type: Class<*>): Intent {
    var started: Intent? = null
    waitUntil { next()?.takeIf { it.component != null }?.also { started = it } != null }
    assertEquals(type.name, started!!.component?.className)
    return started!!
}

fun awaitToast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

fun confirm() = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

fun ListView.row(i: Int = 0) = adapter.getItem(i) as Map<*, *>

/** A camera app's answer: a small photo. */
fun photo(): Intent = Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))

fun placeDevice(lat: Double, lng: Double) {
    shadowOf(testApp).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
    shadowOf(testApp.getSystemService(LocationManager::class.java)).setLastKnownLocation(
        LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })
}
