package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.about_coins

import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class AboutCoinsActivity : Hilt_AboutCoinsActivity()
