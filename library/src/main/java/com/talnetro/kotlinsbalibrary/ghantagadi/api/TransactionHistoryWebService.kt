package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.GET
import retrofit2.http.Query

interface TransactionHistoryWebService {
    /** The wallet's coin movements: title, coins, date, balance. */
    @GET("transactions")
    suspend fun getTransactions(@Query("walletId") walletId: String): List<Map<String, String>>
}
