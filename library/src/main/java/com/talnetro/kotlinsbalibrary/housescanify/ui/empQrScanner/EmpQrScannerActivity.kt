package com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class EmpQrScannerActivity : Hilt_EmpQrScannerActivity() {
    @Inject lateinit var userDataStore: UserDataStore
}
