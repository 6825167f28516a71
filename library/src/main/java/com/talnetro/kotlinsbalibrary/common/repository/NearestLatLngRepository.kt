/*
 * Passes a latitude and longitude straight to NearestLatLngApi and returns whatever that
 * suspending call answers.
 */
package com.talnetro.kotlinsbalibrary.common.repository

import com.talnetro.kotlinsbalibrary.common.api.NearestLatLngApi
import javax.inject.Inject

class NearestLatLngRepository @Inject constructor(
    private val nearestLatLngApi: NearestLatLngApi,
) {
    suspend fun nearest(lat: Double, lng: Double) = nearestLatLngApi.nearest(lat, lng)
}
