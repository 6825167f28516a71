/*
 * Retrofit call that redeems a deal from a wallet; the answer carries only the coupon code.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.Body
import retrofit2.http.POST

data class RedeemRequest(val walletId: String, val dealId: String)

data class RedeemResponse(val couponCode: String)

interface RedeemWebService {
    @POST("redeem")
    suspend fun redeem(@Body request: RedeemRequest): RedeemResponse
}
