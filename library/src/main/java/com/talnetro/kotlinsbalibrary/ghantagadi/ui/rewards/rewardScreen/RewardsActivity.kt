package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class RewardsActivity : Hilt_RewardsActivity() {
    @Inject lateinit var userDataStore: UserDataStore
}
