package com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpGcDao
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpHouseOnMapDao
import com.talnetro.kotlinsbalibrary.housescanify.repository.EmpGcRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class EmpDashboardActivity : Hilt_EmpDashboardActivity() {
    @Inject lateinit var empGcDao: EmpGcDao
    @Inject lateinit var houseOnMapDao: EmpHouseOnMapDao
    @Inject lateinit var empHouseOnMapDao: EmpHouseOnMapDao
    @Inject lateinit var archivedDao: ArchivedDao
    @Inject lateinit var empGcRepository: EmpGcRepository
}
