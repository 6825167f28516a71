package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.registration

import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class WalletRegistrationActivity : Hilt_WalletRegistrationActivity() {
    @Inject lateinit var userDataStore: UserDataStore
}
