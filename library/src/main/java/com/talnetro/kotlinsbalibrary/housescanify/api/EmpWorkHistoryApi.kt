package com.talnetro.kotlinsbalibrary.housescanify.api

import com.talnetro.kotlinsbalibrary.ghantagadi.api.WorkHistoryDetail
import retrofit2.http.GET
import retrofit2.http.Query

interface EmpWorkHistoryApi {
    @GET("api/emp/workHistoryDetail")
    suspend fun getHistoryDetail(@Query("date") date: String): List<WorkHistoryDetail>
}
