/*
 * The rewards home for the wallet whose id comes in the intent. It saves that id to the user data
 * store, shows the coin balance and the deal categories, and opens the detail screens. Four tiles
 * open their screens with the wallet id as an extra. A tapped category opens its deals. Every
 * resume reloads both the balance and the categories through one view model call.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.rewardScreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.about_coins.AboutCoinsActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.category_wise_deals.DealsByCategoryActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.my_vouchers.MyVouchersActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem_history.RedeemHistoryActivity
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.work_behaviour.TransactionHistoryActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class RewardsActivity : Hilt_RewardsActivity() {
    @Inject lateinit var userDataStore: UserDataStore
    private val viewModel: RewardsViewModel by viewModels()
    /**
     * Read from the intent on each use; a start without the wallet id throws at the first use.
     */
    private val walletId get() = intent.getStringExtra(WALLET_ID)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewards)
        // The wallet the redeem screen spends from.
        lifecycleScope.launch { userDataStore.saveWalletId(walletId) }
        // Maps each tile's view id to the screen it opens; adding a tile means adding its pair
        // here.
        mapOf(
            R.id.clAboutCoins to AboutCoinsActivity::class.java,
            R.id.clMyVouchers to MyVouchersActivity::class.java,
            R.id.clRedeemHistory to RedeemHistoryActivity::class.java,
            R.id.clTransactionHistory to TransactionHistoryActivity::class.java,
        ).forEach { (id, screen) ->
            findViewById<View>(id).setOnClickListener { startActivity(Intent(this, screen).putExtra(WALLET_ID, walletId)) }
        }
        // The balance is an Int and is shown through toString, with no formatting.
        viewModel.coins.observe(this) { findViewById<TextView>(R.id.tvRewardPoints).text = it.toString() }
        val list = findViewById<ListView>(R.id.categoryRecyclerView)
        showRows(viewModel.categories, list) { it["name"]!! to it["description"]!! }
        // Position i indexes the categories value the adapter was built from, and that row's id
        // goes to the deals screen.
        list.setOnItemClickListener { _, _, i, _ ->
            val categoryId = viewModel.categories.value!![i]["id"]
            startActivity(Intent(this, DealsByCategoryActivity::class.java).putExtra(CATEGORY_ID, categoryId))
        }
        showErrors(viewModel)
    }

    /** Loads the balance, also after coming back from a redeem. */
    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so this is the first load as well. Every later
        // return reloads both the balance and the categories.
        viewModel.load(walletId)
    }
}
