package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.EmployeeWalletLogin
import com.talnetro.kotlinsbalibrary.ghantagadi.api.RegistrationRequest
import com.talnetro.kotlinsbalibrary.ghantagadi.api.RewardsEmpRegistration
import com.talnetro.kotlinsbalibrary.ghantagadi.api.WalletLoginRequest
import javax.inject.Inject

class RewardsWalletRepository @Inject constructor(
    private val employeeWalletLogin: EmployeeWalletLogin,
    private val rewardsEmpRegistration: RewardsEmpRegistration,
) {
    /** The employee's wallet id, or null when not registered. */
    suspend fun login(empId: String) = employeeWalletLogin.login(WalletLoginRequest(empId)).walletId

    /** Registers the employee's wallet; the new wallet id. */
    suspend fun register(request: RegistrationRequest) = rewardsEmpRegistration.register(request).walletId!!
}
