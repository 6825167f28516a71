package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.Body
import retrofit2.http.POST

data class WalletLoginRequest(val empId: String)

/** The employee's wallet id; null when the employee has no wallet yet. */
data class WalletResponse(val walletId: String?)

interface EmployeeWalletLogin {
    @POST("employee/login")
    suspend fun login(@Body request: WalletLoginRequest): WalletResponse
}
