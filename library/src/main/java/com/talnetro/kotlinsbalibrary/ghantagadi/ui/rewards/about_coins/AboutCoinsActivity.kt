/*
 * Lists the coin explanations the view model fetches, one row per entry with its title above its
 * description, and toasts a failed fetch. An entry lacking either key throws when the rows are
 * shown.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.about_coins

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.*
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class AboutCoinsActivity : Hilt_AboutCoinsActivity() {
    private val viewModel: AboutCoinsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_coins)
        showRows(viewModel.rows, findViewById(R.id.rvAboutCoins)) { it["title"]!! to it["description"]!! }
        showErrors(viewModel)
    }
}
