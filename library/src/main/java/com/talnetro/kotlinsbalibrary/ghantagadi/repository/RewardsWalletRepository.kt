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
    suspend fun login(empId: String) = employeeWalletLogin.login(WalletLoginRequest(empId)).walletId

    suspend fun register(request: RegistrationRequest) = rewardsEmpRegistration.register(request).walletId!!
}
