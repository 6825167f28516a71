/*
 * Retrofit calls that switch duty on for a vehicle or switch it off; both answer with the
 * resulting duty state and vehicle number.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.Body
import retrofit2.http.POST

data class DutyRequest(val vehicleNumber: String)

data class DutyResponse(val dutyOn: Boolean, val vehicleNumber: String)

interface DutyApi {
    @POST("api/duty/in")
    suspend fun dutyIn(@Body request: DutyRequest): DutyResponse

    /**
     * Going off duty sends no body, so no vehicle number goes with it.
     */
    @POST("api/duty/out")
    suspend fun dutyOut(): DutyResponse
}
