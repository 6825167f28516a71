/*
 * Sends queued location rows to the server as one LocationUpload body per call.
 */
package com.talnetro.kotlinsbalibrary.common.api

import com.talnetro.kotlinsbalibrary.common.dao.LocationEntity
import retrofit2.http.Body
import retrofit2.http.POST

data class LocationUpload(val locations: List<LocationEntity>)

interface LocationApi {
    @POST("api/locations")
    suspend fun upload(@Body body: LocationUpload)
}
