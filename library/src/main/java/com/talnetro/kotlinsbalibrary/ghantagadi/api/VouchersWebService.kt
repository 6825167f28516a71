/*
 * Retrofit call listing a wallet's vouchers for an employee, filtered by a status string passed
 * through as a query.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.GET
import retrofit2.http.Query

interface VouchersWebService {
    @GET("vouchers")
    suspend fun getVouchers(
        @Query("walletId") walletId: String,
        @Query("empId") empId: String,
        @Query("status") status: String,
    ): List<Map<String, String>>
}
