/*
 * Shows the user's vouchers for whichever status tab is checked, each with its title and a line
 * built from its coupon code and validity. The tabs are radio buttons whose tag holds the status
 * sent to the view model. The change listener is set only after the user id is read from the data
 * store. Checking the first tab then fires that listener, which makes the first load.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.rewards.my_vouchers

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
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
class MyVouchersActivity : Hilt_MyVouchersActivity() {
    @Inject lateinit var dataStore: UserDataStore
    private val viewModel: VouchersViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_vouchers)
        showRows(viewModel.vouchers, findViewById(R.id.recyclerView)) {
            it["title"]!! to getString(R.string.coupon_code, it["couponCode"], it["validTill"])
        }
        showErrors(viewModel)
        // The tabs: radio buttons tagged with their status.
        val tabs = findViewById<RadioGroup>(R.id.radioGroup)
        lifecycleScope.launch {
            val empId = dataStore.getUserId()
            // The tag is cast to String, so every radio button in the group needs a string tag.
            // The user id read above is captured once and used by all later tab changes.
            tabs.setOnCheckedChangeListener { group, id -> viewModel.load(empId, group.findViewById<View>(id).tag as String) }
            tabs.check(tabs.getChildAt(0).id)
        }
    }
}
