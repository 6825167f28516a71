/*
 * Holds the deals of one category. Each load starts a new fetch that replaces the rows on success.
 * A failure leaves the rows as they were and reports through the inherited error.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.category_wise_deals

import androidx.lifecycle.MutableLiveData
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.DealsCategoriesRepo
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DealsByCategoriesVM @Inject constructor(
    private val repo: DealsCategoriesRepo,
) : RewardsVM() {
    val deals = MutableLiveData<Rows>()

    fun load(categoryId: String) = call { deals.value = repo.getDeals(categoryId) }
}
