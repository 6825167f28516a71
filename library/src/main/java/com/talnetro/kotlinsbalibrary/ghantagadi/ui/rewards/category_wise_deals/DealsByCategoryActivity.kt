package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.category_wise_deals

import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class DealsByCategoryActivity : Hilt_DealsByCategoryActivity()
