package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.my_vouchers

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class MyVouchersActivity : Hilt_MyVouchersActivity() {
    @Inject lateinit var dataStore: UserDataStore
}
