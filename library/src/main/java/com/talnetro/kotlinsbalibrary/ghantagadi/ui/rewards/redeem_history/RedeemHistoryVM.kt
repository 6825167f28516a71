/*
 * Holds the redeemed coupons of one wallet and employee, replaced on each successful load. A
 * failed load keeps the earlier rows and reports through the inherited error.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem_history

import androidx.lifecycle.MutableLiveData
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.RedeemHistoryRepo
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RedeemHistoryVM @Inject constructor(
    private val repo: RedeemHistoryRepo,
) : RewardsVM() {
    val redeemed = MutableLiveData<Rows>()

    fun load(walletId: String, empId: String) = call { redeemed.value = repo.getRedeemHistory(walletId, empId) }
}
