package com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpGcDao
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpHouseOnMapDao
import com.talnetro.kotlinsbalibrary.housescanify.dao.PropertyTypeDao
import com.talnetro.kotlinsbalibrary.housescanify.repository.EmpGcRepository
import com.talnetro.kotlinsbalibrary.housescanify.repository.MasterPlateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmpQrViewModel @Inject constructor(
    private val empHouseOnMapDao: EmpHouseOnMapDao,
    private val empGcRepository: EmpGcRepository,
    private val masterPlateRepository: MasterPlateRepository,
    private val empGcDao: EmpGcDao,
    private val propertyTypeDao: PropertyTypeDao,
    private val userDataStore: UserDataStore,
) : ViewModel()
