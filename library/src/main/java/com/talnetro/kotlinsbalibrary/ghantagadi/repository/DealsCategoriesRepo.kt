/*
 * Repository forwarding the categories request for a wallet and the deals request for a category
 * unchanged to the Retrofit service.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.DealsCategoriesWebService
import javax.inject.Inject

class DealsCategoriesRepo @Inject constructor(
    private val api: DealsCategoriesWebService,
) {
    suspend fun getCategories(walletId: String) = api.getCategories(walletId)

    suspend fun getDeals(categoryId: String) = api.getDeals(categoryId)
}
