package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class RedeemActivity : Hilt_RedeemActivity() {
    @Inject lateinit var userManagerDataStore: UserDataStore
}
