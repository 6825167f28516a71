package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem_history

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.RedeemHistoryRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RedeemHistoryVM @Inject constructor(
    private val redeemHistoryRepo: RedeemHistoryRepo,
) : ViewModel()
