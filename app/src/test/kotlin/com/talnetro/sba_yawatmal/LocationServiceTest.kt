/*
 * Creates GisLocationService with fine location granted and feeds it one GPS fix near the seeded
 * points. It then checks that the nearest points are refreshed and that the fix is kept once with
 * nothing left pending upload.
 */
package com.talnetro.sba_yawatmal

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsEntity
import com.talnetro.kotlinsbalibrary.common.location.GisLocationService
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    @Test
    fun aLocationIsKeptUploadedAndRefreshesTheNearestPoints() {
        login("ravi")
        // The permission is granted before the service is built, so its create step can use
        // location.
        shadowOf(testApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(GisLocationService::class.java).create().get()
        // The service must already run in the foreground right after create.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // User details are present before the fix arrives, so the fix can be tied to ravi.
        db { userDetailsDao().insert(UserDetailsEntity("ravi", "Ravi Patil", "E-101", "", "", "")) }
        shadowOf(testApp.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 20.3899
            longitude = 78.1307
            time = System.currentTimeMillis()
        })
        waitUntil { db { nearestLatLngDao().getAll() }.isNotEmpty() }
        // These three references are the ones expected near 20.3899, 78.1307.
        assertEquals(setOf("HP001", "HP002", "LW001"), db { nearestLatLngDao().getAll() }.map { it.referenceId }.toSet())
        // No pending rows, yet exactly one row in the table: the fix was uploaded and also kept.
        assertEquals(0, db { locationDao().pending("ravi").size })
        db { query("SELECT COUNT(*) FROM UserTravelLocEntity", null) }.use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }
}
