package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem_history

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class RedeemHistoryActivity : Hilt_RedeemHistoryActivity() {
    @Inject lateinit var dataStore: UserDataStore
}
