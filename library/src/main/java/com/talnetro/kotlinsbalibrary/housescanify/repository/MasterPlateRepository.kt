package com.talnetro.kotlinsbalibrary.housescanify.repository

import com.talnetro.kotlinsbalibrary.housescanify.api.EmpGcApi
import com.talnetro.kotlinsbalibrary.housescanify.api.MasterPlateApi
import javax.inject.Inject

class MasterPlateRepository @Inject constructor(
    private val empGcApi: EmpGcApi,
    private val masterPlateApi: MasterPlateApi,
)
