package com.talnetro.sba_yawatmal

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsEntity
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    @Test
    fun aLocationIsKeptUploadedAndRefreshesTheNearestPoints() {
        val app = RuntimeEnvironment.getApplication()
        login("ravi")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(GisLocationService::class.java).create().get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val db = SbaDatabase.instance!!
        runBlocking { db.userDetailsDao().insert(UserDetailsEntity("ravi", "Ravi Patil", "E-101", "", "", "")) }
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 20.3899
            longitude = 78.1307
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        waitUntil { runBlocking { db.nearestLatLngDao().getAll() }.isNotEmpty() }
        assertEquals(setOf("HP001", "HP002", "LW001"), runBlocking { db.nearestLatLngDao().getAll() }.map { it.referenceId }.toSet())
        runBlocking { assertEquals(0, db.locationDao().pending("ravi").size) }
        db.query("SELECT COUNT(*) FROM UserTravelLocEntity", null).use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }
}
