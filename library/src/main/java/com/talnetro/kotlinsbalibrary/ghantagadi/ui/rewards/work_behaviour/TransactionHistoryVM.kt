package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.work_behaviour

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.TransactionHistoryRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TransactionHistoryVM @Inject constructor(
    private val transactionHistoryRepo: TransactionHistoryRepo,
) : ViewModel()
