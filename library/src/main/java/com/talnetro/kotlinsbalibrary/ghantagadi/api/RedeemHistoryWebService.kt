package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.GET
import retrofit2.http.Query

interface RedeemHistoryWebService {
    /** The wallet's redeemed vouchers (title, couponCode, coins, date, validTill), shown only to its employee. */
    @GET("redeemHistory")
    suspend fun getRedeemHistory(
        @Query("walletId") walletId: String,
        @Query("empId") empId: String,
    ): List<Map<String, String>>
}
