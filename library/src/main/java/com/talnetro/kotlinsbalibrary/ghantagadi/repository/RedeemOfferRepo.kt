/*
 * Repository for one deal: it fetches the offer details, and it redeems the deal from a wallet,
 * keeping only the coupon code from the answer.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.*
import javax.inject.Inject

class RedeemOfferRepo @Inject constructor(
    private val offerApi: GetOffersDetailsWebService,
    private val redeemApi: RedeemWebService,
) {
    suspend fun getOffer(dealId: String) = offerApi.getOffer(dealId)

    suspend fun redeem(walletId: String, dealId: String) = redeemApi.redeem(RedeemRequest(walletId, dealId)).couponCode
}
