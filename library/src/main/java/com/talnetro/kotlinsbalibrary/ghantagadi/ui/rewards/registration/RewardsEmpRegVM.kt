package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.RewardsWalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RewardsEmpRegVM @Inject constructor(
    private val rewardsWalletRepository: RewardsWalletRepository,
) : ViewModel()
