/*
 * Sends a registration request and publishes the wallet id the server returns. The screen treats
 * that value as success and moves on; failures arrive through the inherited error instead.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration

import androidx.lifecycle.MutableLiveData
import com.talnetro.kotlinsbalibrary.ghantagadi.api.RegistrationRequest
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.RewardsWalletRepository
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.RewardsVM
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RewardsEmpRegVM @Inject constructor(
    private val repo: RewardsWalletRepository,
) : RewardsVM() {
    val walletId = MutableLiveData<String>()

    fun register(request: RegistrationRequest) = call { walletId.value = repo.register(request) }
}
