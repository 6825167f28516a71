/*
 * Retrofit call listing the redemptions of one wallet for one employee, each as a string map.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.GET
import retrofit2.http.Query

interface RedeemHistoryWebService {
    @GET("redeemHistory")
    suspend fun getRedeemHistory(@Query("walletId") walletId: String, @Query("empId") empId: String): List<Map<String, String>>
}
