/*
 * Fetches the coin explanations once, when the view model is created, so a recreated screen reuses
 * the rows instead of calling the server again.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.about_coins

import androidx.lifecycle.MutableLiveData
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.AboutCoinsRepo
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutCoinsViewModel @Inject constructor(
    private val repo: AboutCoinsRepo,
) : RewardsVM() {
    val rows = MutableLiveData<Rows>()

    init {
        call { rows.value = repo.getAboutCoins() }
    }
}
