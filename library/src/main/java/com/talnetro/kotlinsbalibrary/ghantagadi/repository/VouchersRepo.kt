/*
 * Repository forwarding the voucher list request, with its status filter, unchanged to its
 * Retrofit service.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.VouchersWebService
import javax.inject.Inject

class VouchersRepo @Inject constructor(
    private val api: VouchersWebService,
) {
    suspend fun getVouchers(walletId: String, empId: String, status: String) = api.getVouchers(walletId, empId, status)
}
