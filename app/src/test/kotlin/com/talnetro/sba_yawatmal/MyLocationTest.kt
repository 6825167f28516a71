package com.talnetro.sba_yawatmal

import android.location.Location
import android.location.LocationManager
import android.view.View
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.my_location.MyLocationActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyLocationTest {
    private fun place(lat: Double, lng: Double) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
        })
    }

    @Test
    fun theMarkerShowsTheDevicesLocationAndRefreshMovesIt() {
        login("ravi")
        place(20.3899, 78.1307)
        val activity = Robolectric.buildActivity(MyLocationActivity::class.java).setup().get()
        val map = activity.findViewById<MapView>(R.id.osmMap)
        val marker = map.overlays.filterIsInstance<Marker>().single()
        waitUntil { marker.title == "ravi" }
        assertEquals(20.3899, marker.position.latitude, 1e-6)
        place(20.40, 78.14)
        activity.findViewById<View>(R.id.refreshLocationBtn).performClick()
        assertEquals(78.14, marker.position.longitude, 1e-6)
        assertEquals(20.40, map.mapCenter.latitude, 1e-4)
    }
}
