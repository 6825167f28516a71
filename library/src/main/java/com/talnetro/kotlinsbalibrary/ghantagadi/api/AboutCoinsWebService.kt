package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.GET

interface AboutCoinsWebService {
    /** The ways to earn coins: title, description. */
    @GET("aboutCoins")
    suspend fun getAboutCoins(): List<Map<String, String>>
}
