package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.DealsCategoriesWebService
import javax.inject.Inject

class DealsCategoriesRepo @Inject constructor(
    private val dealsCategoriesWebService: DealsCategoriesWebService,
) {
    suspend fun getCategories(walletId: String) = dealsCategoriesWebService.getCategories(walletId)

    suspend fun getDeals(categoryId: String) = dealsCategoriesWebService.getDeals(categoryId)
}
