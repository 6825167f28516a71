/*
 * Logs in with user name, password and employee type, getting back the user id, type, access token
 * and refresh token.
 */
package com.talnetro.kotlinsbalibrary.common.api

import retrofit2.http.Body
import retrofit2.http.POST

data class LoginRequest(val userName: String, val password: String, val empType: String)

data class LoginResponse(val userId: String, val empType: String, val token: String, val refreshToken: String)

interface LoginApi {
    @POST("api/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse
}
