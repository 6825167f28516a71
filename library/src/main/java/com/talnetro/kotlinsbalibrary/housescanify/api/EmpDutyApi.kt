/*
 * Sends the employee's on-duty or off-duty state to the server as the request body.
 */
package com.talnetro.kotlinsbalibrary.housescanify.api

import retrofit2.http.Body
import retrofit2.http.POST

data class EmpDuty(val dutyOn: Boolean)

interface EmpDutyApi {
    @POST("api/emp/duty")
    suspend fun saveDuty(@Body duty: EmpDuty)
}
