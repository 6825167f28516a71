/*
 * Lists the coupons already redeemed from the wallet passed in the intent, each with its title and
 * a line built from its date and coupon code, and toasts failures.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem_history

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class RedeemHistoryActivity : Hilt_RedeemHistoryActivity() {
    @Inject lateinit var dataStore: UserDataStore
    private val viewModel: RedeemHistoryVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redeem_history)
        showRows(viewModel.redeemed, findViewById(R.id.rvRedeemHistory)) {
            it["title"]!! to getString(R.string.already_redeemed, it["date"], it["couponCode"])
        }
        showErrors(viewModel)
        // The user id comes from a suspending data store read, so the load runs in the activity's
        // coroutine. The wallet id extra must be present, or this throws.
        lifecycleScope.launch { viewModel.load(intent.getStringExtra(WALLET_ID)!!, dataStore.getUserId()) }
    }
}
