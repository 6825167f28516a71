package com.talnetro.kotlinsbalibrary.housescanify.ui.mapsActivity

import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class MapsActivity : Hilt_MapsActivity()
