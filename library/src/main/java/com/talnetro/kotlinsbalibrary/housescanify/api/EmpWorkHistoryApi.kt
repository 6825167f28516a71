package com.talnetro.kotlinsbalibrary.housescanify.api

import com.talnetro.kotlinsbalibrary.ghantagadi.api.WorkHistoryDetail
import retrofit2.http.GET
import retrofit2.http.Query

/** One day of a month's work: houses registered and master plates submitted. */
data class EmpWorkHistory(val date: String, val houseCount: Int, val masterPlateCount: Int)

interface EmpWorkHistoryApi {
    @GET("api/emp/workHistoryDetail")
    suspend fun getHistoryDetail(@Query("date") date: String): List<WorkHistoryDetail>

    @GET("api/emp/workHistory")
    suspend fun getHistory(@Query("month") month: Int, @Query("year") year: Int): List<EmpWorkHistory>
}
