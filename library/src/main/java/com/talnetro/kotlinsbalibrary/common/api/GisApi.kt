/*
 * Posts a batch of GIS points, wrapped in one GisPoints body, to the employee GIS endpoint.
 */
package com.talnetro.kotlinsbalibrary.common.api

import com.talnetro.kotlinsbalibrary.common.dao.GisLocEntity
import retrofit2.http.Body
import retrofit2.http.POST

data class GisPoints(val points: List<GisLocEntity>)

interface GisApi {
    @POST("api/emp/gis")
    suspend fun savePoints(@Body points: GisPoints)
}
