/*
 * Lists the coin transactions of the wallet passed in the intent, each with its title and a line
 * built from its coins, date and remaining balance. The load restarts on every creation, rotation
 * included.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.work_behaviour

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class TransactionHistoryActivity : Hilt_TransactionHistoryActivity() {
    private val viewModel: TransactionHistoryVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_history)
        showRows(viewModel.transactions, findViewById(R.id.rvTransactionHistory)) {
            it["title"]!! to getString(R.string.remaining, it["coins"], it["date"], it["balance"])
        }
        showErrors(viewModel)
        viewModel.load(intent.getStringExtra(WALLET_ID)!!)
    }
}
