/*
 * Opens MyLocationActivity at one placed position and checks its single osmdroid marker. After a
 * refresh, it checks that the marker and the map centre moved to the new position.
 */
package com.talnetro.sba_yawatmal

import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyLocationTest {
    @Test
    fun theMarkerShowsTheDevicesLocationAndRefreshMovesIt() {
        login("ravi")
        placeDevice(20.3899, 78.1307)
        val activity = open(MyLocationActivity::class.java)
        val map = activity.findViewById<MapView>(R.id.osmMap)
        val marker = map.overlays.filterIsInstance<Marker>().single()
        // The marker title is expected to be the logged-in user id.
        waitUntil { marker.title == "ravi" }
        assertEquals(20.3899, marker.position.latitude, 1e-6)
        placeDevice(20.40, 78.14)
        activity.click(R.id.refreshLocationBtn)
        // No wait comes before these checks, so the refresh must move the marker and recentre the
        // map within the click.
        assertEquals(78.14, marker.position.longitude, 1e-6)
        assertEquals(20.40, map.mapCenter.latitude, 1e-4)
    }
}
