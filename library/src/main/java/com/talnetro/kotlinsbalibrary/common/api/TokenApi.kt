/*
 * Trades a refresh token for a new access token; returning a Call lets AppAuthenticator run it
 * synchronously.
 */
package com.talnetro.kotlinsbalibrary.common.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

data class TokenRequest(val refreshToken: String)

data class TokenResponse(val token: String)

interface TokenApi {
    @POST("api/token")
    fun refreshToken(@Body request: TokenRequest): Call<TokenResponse>
}
