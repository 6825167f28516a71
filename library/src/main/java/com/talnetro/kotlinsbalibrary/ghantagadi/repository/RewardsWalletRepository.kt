package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.EmployeeWalletLogin
import com.talnetro.kotlinsbalibrary.ghantagadi.api.RewardsEmpRegistration
import javax.inject.Inject

class RewardsWalletRepository @Inject constructor(
    private val employeeWalletLogin: EmployeeWalletLogin,
    private val rewardsEmpRegistration: RewardsEmpRegistration,
)
