package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.ghantagadi.api.*
import retrofit2.HttpException
import javax.inject.Inject

class RewardsWalletRepository @Inject constructor(
    private val loginApi: EmployeeWalletLogin,
    private val registrationApi: RewardsEmpRegistration,
) {
    /** The employee's wallet id, null when not registered; a refusal fails with the server's message. */
    suspend fun login(empId: String) = try {
        loginApi.login(WalletLoginRequest(empId)).walletId
    } catch (e: HttpException) {
        error(e.serverMessage())
    }

    suspend fun register(request: RegistrationRequest) = registrationApi.register(request).walletId!!
}
