package com.talnetro.kotlinsbalibrary.housescanify.repository

import com.talnetro.kotlinsbalibrary.housescanify.api.EmpGcApi
import javax.inject.Inject

class EmpGcRepository @Inject constructor(
    private val empGcApi: EmpGcApi,
)
