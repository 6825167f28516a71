/*
 * Repository forwarding the redemption history request for a wallet and employee unchanged to its
 * Retrofit service.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.RedeemHistoryWebService
import javax.inject.Inject

class RedeemHistoryRepo @Inject constructor(
    private val api: RedeemHistoryWebService,
) {
    suspend fun getRedeemHistory(walletId: String, empId: String) = api.getRedeemHistory(walletId, empId)
}
