package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.RedeemHistoryWebService
import javax.inject.Inject

class RedeemHistoryRepo @Inject constructor(
    private val redeemHistoryWebService: RedeemHistoryWebService,
) {
    suspend fun getRedeemHistory(walletId: String, empId: String) =
        redeemHistoryWebService.getRedeemHistory(walletId, empId)
}
