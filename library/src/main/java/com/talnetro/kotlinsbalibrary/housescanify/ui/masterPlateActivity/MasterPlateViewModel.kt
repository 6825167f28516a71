package com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.housescanify.repository.MasterPlateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MasterPlateViewModel @Inject constructor(
    private val masterPlateRepository: MasterPlateRepository,
) : ViewModel()
