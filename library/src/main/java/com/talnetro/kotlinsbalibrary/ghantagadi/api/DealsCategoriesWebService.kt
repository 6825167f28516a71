/*
 * Retrofit calls for the rewards catalogue: a wallet's coins number with its categories, then the
 * deals of one category, each as string maps.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.GET
import retrofit2.http.Query

data class CategoriesResponse(val coins: Int, val categories: List<Map<String, String>>)

interface DealsCategoriesWebService {
    @GET("categories")
    suspend fun getCategories(@Query("walletId") walletId: String): CategoriesResponse

    @GET("deals")
    suspend fun getDeals(@Query("categoryId") categoryId: String): List<Map<String, String>>
}
