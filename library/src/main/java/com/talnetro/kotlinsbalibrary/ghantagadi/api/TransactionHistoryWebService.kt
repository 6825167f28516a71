/*
 * Retrofit call listing the transactions of one wallet, each as a string map.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.GET
import retrofit2.http.Query

interface TransactionHistoryWebService {
    @GET("transactions")
    suspend fun getTransactions(@Query("walletId") walletId: String): List<Map<String, String>>
}
