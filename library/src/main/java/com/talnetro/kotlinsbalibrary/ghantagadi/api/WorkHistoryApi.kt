package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.GET
import retrofit2.http.Query

/** One collection of a day's work history: its time, the scanned code and the vehicle. */
data class WorkHistoryDetail(val time: String, val referenceId: String, val vehicleNumber: String)

interface WorkHistoryApi {
    @GET("api/workHistoryDetail")
    suspend fun getHistoryDetail(@Query("date") date: String): List<WorkHistoryDetail>
}
