package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.my_vouchers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.VouchersRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class VouchersViewModel @Inject constructor(
    private val vouchersRepo: VouchersRepo,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
