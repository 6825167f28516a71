package com.talnetro.kotlinsbalibrary.common.ui.my_location

import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class MyLocationActivity : Hilt_MyLocationActivity()
