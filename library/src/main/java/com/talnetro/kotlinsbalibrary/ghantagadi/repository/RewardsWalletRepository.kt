package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.ghantagadi.api.EmployeeWalletLogin
import com.talnetro.kotlinsbalibrary.ghantagadi.api.RegistrationRequest
import com.talnetro.kotlinsbalibrary.ghantagadi.api.RewardsEmpRegistration
import com.talnetro.kotlinsbalibrary.ghantagadi.api.WalletLoginRequest
import retrofit2.HttpException
import javax.inject.Inject

class RewardsWalletRepository @Inject constructor(
    private val employeeWalletLogin: EmployeeWalletLogin,
    private val rewardsEmpRegistration: RewardsEmpRegistration,
) {
    /** The employee's wallet id, null when not registered; a refusal fails with the server's message. */
    suspend fun login(empId: String) = try {
        employeeWalletLogin.login(WalletLoginRequest(empId)).walletId
    } catch (e: HttpException) {
        error(e.serverMessage())
    }

    suspend fun register(request: RegistrationRequest) = rewardsEmpRegistration.register(request).walletId!!
}
