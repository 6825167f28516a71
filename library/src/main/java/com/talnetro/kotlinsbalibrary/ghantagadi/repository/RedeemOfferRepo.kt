package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.GetOffersDetailsWebService
import com.talnetro.kotlinsbalibrary.ghantagadi.api.RedeemRequest
import com.talnetro.kotlinsbalibrary.ghantagadi.api.RedeemWebService
import javax.inject.Inject

class RedeemOfferRepo @Inject constructor(
    private val getOffersDetailsWebService: GetOffersDetailsWebService,
    private val redeemWebService: RedeemWebService,
) {
    suspend fun getOffer(dealId: String) = getOffersDetailsWebService.getOffer(dealId)

    suspend fun redeem(walletId: String, dealId: String) =
        redeemWebService.redeem(RedeemRequest(walletId, dealId)).couponCode
}
