/*
 * Shows the device's position as a single marker on an osmdroid map, titled with the user id from
 * MyLocationViewModel. refresh uses the last known GPS fix when there is one. Otherwise it asks
 * the GPS for one update, which later arrives in show on the main looper. The map follows the
 * activity's lifecycle through onResume and onPause.
 */
package com.talnetro.kotlinsbalibrary.common.ui.my_location

import android.annotation.SuppressLint
import android.location.*
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.*
import dagger.hilt.android.AndroidEntryPoint
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

@AndroidEntryPoint(FragmentActivity::class)
class MyLocationActivity : Hilt_MyLocationActivity() {
    private val viewModel: MyLocationViewModel by viewModels()
    private lateinit var map: MapView
    private lateinit var marker: Marker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView inflates the MapView, so the map's tile requests carry the
        // package name as user agent.
        Configuration.getInstance().userAgentValue = packageName
        setContentView(R.layout.activity_my_location)
        map = findViewById(R.id.osmMap)
        // The zoom is set once here; show only moves the marker and recenters.
        map.controller.setZoom(17.0)
        marker = Marker(map)
        map.overlays.add(marker)
        viewModel.userId.observe(this) { marker.title = it }
        findViewById<View>(R.id.refreshLocationBtn).setOnClickListener { refresh() }
        refresh()
    }

    @SuppressLint("MissingPermission")
    private fun refresh() {
        val location = lastLocation()
        if (location == null) {
            // No fix yet (off duty the location service isn't asking): ask the GPS for one.
            runCatching { getSystemService(LocationManager::class.java).requestSingleUpdate(LocationManager.GPS_PROVIDER, ::show, mainLooper) }
            // The runCatching above swallows a missing permission or provider, so the toast still
            // shows; toast returns Unit, so this line shows it and leaves refresh.
            return toast(R.string.turning_on_the_gps_n_please_wait)
        }
        show(location)
    }

    private fun show(location: Location) {
        val point = GeoPoint(location.latitude, location.longitude)
        marker.position = point
        map.controller.setCenter(point)
        map.invalidate()
    }

    override fun onResume() {
        super.onResume()
        map.onResume()
    }

    override fun onPause() {
        // The map pauses before the activity does, the reverse of the order in onResume.
        map.onPause()
        super.onPause()
    }
}
