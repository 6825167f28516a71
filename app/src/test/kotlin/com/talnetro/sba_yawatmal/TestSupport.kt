package com.talnetro.sba_yawatmal

import android.os.Looper
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The server replacement, started once in the test JVM on the port of the `sba.port` setting. */
val server: StubServer by lazy { StubServer.start(System.getProperty("sba.port", "8089").toInt()) }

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
    val app = RuntimeEnvironment.getApplication()
    val token = server.issueToken(userId)
    runBlocking {
        SessionDataStore(app).clearSession()
        SessionDataStore(app).saveToken(token)
        UserDataStore(app).saveUser(userId, server.users[userId]!!["empType"]!!)
    }
}
