/*
 * Lists the deals of the category whose id comes in the intent, each with its title and a line
 * built from its coin price and shop. Tapping a deal opens the redeem screen with that deal's id.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.category_wise_deals

import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.redeem.RedeemActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class DealsByCategoryActivity : Hilt_DealsByCategoryActivity() {
    private val viewModel: DealsByCategoriesVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deals_category)
        val list = findViewById<ListView>(R.id.rvDealsCategory)
        showRows(viewModel.deals, list) { it["title"]!! to getString(R.string.avail_for, it["coins"], it["shop"]) }
        // Position i indexes the same deals value the adapter was built from, so the tapped row's
        // id is read from it directly.
        list.setOnItemClickListener { _, _, i, _ ->
            startActivity(Intent(this, RedeemActivity::class.java).putExtra(DEAL_ID, viewModel.deals.value!![i]["id"]))
        }
        showErrors(viewModel)
        // The category id extra is required, or this throws. The view model keeps no category, so
        // every creation, rotation included, starts a new load.
        viewModel.load(intent.getStringExtra(CATEGORY_ID)!!)
    }
}
