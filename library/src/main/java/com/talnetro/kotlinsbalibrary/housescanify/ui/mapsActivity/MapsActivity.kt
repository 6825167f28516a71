/*
 * Lets the user pan an OpenStreetMap view to the house and returns the map's centre as the picked
 * place.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.lastLocation
import dagger.hilt.android.AndroidEntryPoint
import org.osmdroid.config.Configuration
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

/** Picks a house's place: the map's centre, returned as extras [LAT] and [LNG]. */
@AndroidEntryPoint(FragmentActivity::class)
class MapsActivity : Hilt_MapsActivity() {
    private val viewModel: MapViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // osmdroid needs a user agent set before the map view is inflated; the package name is
        // used.
        Configuration.getInstance().userAgentValue = packageName
        setContentView(R.layout.activity_maps)
        viewModel.userId.observe(this) { title = "${getString(R.string.select_area_hint)} · $it" }
        val map = findViewById<MapView>(R.id.osmMap)
        // With no last known location, the map starts at fixed fallback coordinates.
        val start = lastLocation()
        map.setMultiTouchControls(true)
        map.controller.setZoom(18.0)
        map.controller.setCenter(GeoPoint(start?.latitude ?: 20.3888, start?.longitude ?: 78.1204))
        findViewById<View>(R.id.btnConfirm).setOnClickListener {
            val centre = map.mapCenter
            // Leaving with back sets no result, and the scanner ignores it.
            setResult(RESULT_OK, Intent().putExtra(LAT, centre.latitude).putExtra(LNG, centre.longitude))
            finish()
        }
    }

    companion object {
        const val LAT = "lat"
        const val LNG = "lng"
    }
}
