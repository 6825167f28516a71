package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.category_wise_deals

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.DealsCategoriesRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DealsByCategoriesVM @Inject constructor(
    private val dealsCategoriesRepo: DealsCategoriesRepo,
) : ViewModel()
