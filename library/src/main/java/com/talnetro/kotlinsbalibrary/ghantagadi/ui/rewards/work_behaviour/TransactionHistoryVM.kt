/*
 * Holds one wallet's coin transactions, replaced on each successful load. A failed load keeps the
 * earlier rows and reports through the inherited error.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.work_behaviour

import androidx.lifecycle.MutableLiveData
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.TransactionHistoryRepo
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TransactionHistoryVM @Inject constructor(
    private val repo: TransactionHistoryRepo,
) : RewardsVM() {
    val transactions = MutableLiveData<Rows>()

    fun load(walletId: String) = call { transactions.value = repo.getTransactions(walletId) }
}
