package com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner

import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class QRScannerActivity : Hilt_QRScannerActivity()
