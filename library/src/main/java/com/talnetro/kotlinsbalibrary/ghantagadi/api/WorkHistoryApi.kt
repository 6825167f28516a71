package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.*

/** One collection of a day's work history: its time, the scanned code and the vehicle. */
data class WorkHistoryDetail(val time: String, val referenceId: String, val vehicleNumber: String)

/** One day of a month's work history (date as yyyy-MM-dd) with its collections by kind. */
data class WorkHistoryDay(val date: String, val house: Int, val dumpYard: Int, val liquid: Int, val street: Int)

interface WorkHistoryApi {
    @GET("api/workHistory")
    suspend fun getHistory(@Query("month") month: Int, @Query("year") year: Int): List<WorkHistoryDay>

    @GET("api/workHistoryDetail")
    suspend fun getHistoryDetail(@Query("date") date: String): List<WorkHistoryDetail>
}
