/*
 * Repository forwarding the transaction list request for a wallet unchanged to its Retrofit
 * service.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.TransactionHistoryWebService
import javax.inject.Inject

class TransactionHistoryRepo @Inject constructor(
    private val api: TransactionHistoryWebService,
) {
    suspend fun getTransactions(walletId: String) = api.getTransactions(walletId)
}
