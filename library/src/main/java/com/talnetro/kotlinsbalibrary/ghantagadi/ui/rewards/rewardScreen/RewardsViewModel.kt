/*
 * One server answer feeds both the coin balance and the category rows, set one after the other on
 * the main thread. A failure leaves both as they were and reports through error.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen

import androidx.lifecycle.MutableLiveData
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.DealsCategoriesRepo
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RewardsViewModel @Inject constructor(
    private val repo: DealsCategoriesRepo,
) : RewardsVM() {
    val coins = MutableLiveData<Int>()
    val categories = MutableLiveData<Rows>()

    fun load(walletId: String) = call {
        val answer = repo.getCategories(walletId)
        coins.value = answer.coins
        categories.value = answer.categories
    }
}
