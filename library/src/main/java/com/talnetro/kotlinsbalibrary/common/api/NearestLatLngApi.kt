/*
 * Asks the server for reference points near a latitude and longitude, passed as query parameters.
 */
package com.talnetro.kotlinsbalibrary.common.api

import com.talnetro.kotlinsbalibrary.common.dao.NearestLatLngEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface NearestLatLngApi {
    @GET("api/nearestPoints")
    suspend fun nearest(@Query("lat") lat: Double, @Query("lng") lng: Double): List<NearestLatLngEntity>
}
