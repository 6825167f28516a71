package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.about_coins

import androidx.lifecycle.ViewModel
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.AboutCoinsRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutCoinsViewModel @Inject constructor(
    private val aboutCoinsRepo: AboutCoinsRepo,
) : ViewModel()
