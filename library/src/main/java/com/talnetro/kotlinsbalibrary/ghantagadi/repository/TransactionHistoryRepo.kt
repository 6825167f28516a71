package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.TransactionHistoryWebService
import javax.inject.Inject

class TransactionHistoryRepo @Inject constructor(
    private val transactionHistoryWebService: TransactionHistoryWebService,
) {
    suspend fun getTransactions(walletId: String) = transactionHistoryWebService.getTransactions(walletId)
}
