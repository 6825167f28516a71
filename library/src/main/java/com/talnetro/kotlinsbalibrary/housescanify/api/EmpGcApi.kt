/*
 * Declares the Retrofit calls that upload a surveyed house and check whether a reference id is
 * already registered. Both calls answer with a HouseStatus.
 */
package com.talnetro.kotlinsbalibrary.housescanify.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** A surveyed house; lat and lng are null when its place is unknown. */
data class EmpHouse(
    val referenceId: String,
    val propertyTypeId: Int,
    val qrImage: String,
    val propertyImage: String,
    val lat: Double?,
    val lng: Double?,
    val datetime: String,
    val userId: String,
)

/**
 * The answer shared by the house, status and master-plate calls; callers show its message to the
 * user.
 */
data class HouseStatus(val registered: Boolean, val message: String)

interface EmpGcApi {
    @POST("api/emp/house")
    suspend fun saveHouse(@Body house: EmpHouse): HouseStatus

    @GET("api/emp/houseStatus")
    suspend fun getHouseStatus(@Query("referenceId") referenceId: String): HouseStatus
}
