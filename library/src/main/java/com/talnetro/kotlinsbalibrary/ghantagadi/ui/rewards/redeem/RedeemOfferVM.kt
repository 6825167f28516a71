/*
 * Holds one deal's details and, after a redeem, its coupon code. Both calls go through the
 * inherited call, so a failure leaves the value unchanged and reports its message through error.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem

import androidx.lifecycle.MutableLiveData
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.RedeemOfferRepo
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.RewardsVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RedeemOfferVM @Inject constructor(
    private val repo: RedeemOfferRepo,
) : RewardsVM() {
    val offer = MutableLiveData<Map<String, String>>()
    val couponCode = MutableLiveData<String>()

    fun load(dealId: String) = call { offer.value = repo.getOffer(dealId) }

    fun redeem(walletId: String, dealId: String) = call { couponCode.value = repo.redeem(walletId, dealId) }
}
