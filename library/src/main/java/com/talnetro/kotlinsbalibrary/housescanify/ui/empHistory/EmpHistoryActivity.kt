/*
 * Shows the surveyor's work summary per day for a chosen month. Without a stored token it opens
 * login and finishes. Otherwise a month picker calls the view model's load, and each loaded day is
 * rendered as its date plus its house and master-plate counts.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory

import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail.*
import com.talnetro.kotlinsbalibrary.common.utils.EmployeeType
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class EmpHistoryActivity : Hilt_EmpHistoryActivity() {
    @Inject lateinit var sessionDataStore: SessionDataStore

    private val viewModel: EmpWorkHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_history)
        lifecycleScope.launch {
            // Checked in a coroutine because the token read suspends, so the setup below runs
            // before this may finish the activity.
            if (sessionDataStore.getToken().isEmpty()) {
                startActivity(Intent(this@EmpHistoryActivity, LoginActivity::class.java))
                finish()
            }
        }
        chooseMonth(resources.getStringArray(R.array.months).asList(), 3, viewModel::load)
        val list = findViewById<ListView>(R.id.workHistoryRecyclerView)
        val houses = getString(R.string.household_collection)
        val plates = getString(R.string.master_collection_txt)
        // Each day becomes a pair of its date and a line such as "<houses label>: 4   <plates
        // label>: 1".
        viewModel.days.observe(this) { days ->
            list.showDays(days.map { it.date to "$houses: ${it.houseCount}   $plates: ${it.masterPlateCount}" }, EmployeeType.HOUSE_SCANIFY.name)
        }
        viewModel.message.observe(this) { toast(it) }
    }
}
