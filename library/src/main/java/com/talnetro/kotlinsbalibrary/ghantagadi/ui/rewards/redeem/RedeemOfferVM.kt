package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.RedeemOfferRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RedeemOfferVM @Inject constructor(
    private val redeemOfferRepo: RedeemOfferRepo,
) : ViewModel()
