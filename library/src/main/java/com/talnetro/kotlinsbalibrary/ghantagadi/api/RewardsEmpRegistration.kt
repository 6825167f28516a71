/*
 * Retrofit call that registers an employee for rewards with name and contact details, answering
 * with the same wallet response as the login call.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.Body
import retrofit2.http.POST

data class RegistrationRequest(
    val empId: String,
    val firstName: String,
    val lastName: String,
    val mobile: String,
    val email: String,
    val address: String,
)

interface RewardsEmpRegistration {
    @POST("employee/register")
    suspend fun register(@Body request: RegistrationRequest): WalletResponse
}
