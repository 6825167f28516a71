/*
 * Retrofit call that fetches the coin explanations as a list of string maps.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.GET

interface AboutCoinsWebService {
    @GET("aboutCoins")
    suspend fun getAboutCoins(): List<Map<String, String>>
}
