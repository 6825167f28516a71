package com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.login.LoginActivity
import com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail.WorkHistoryDetailActivity
import com.talnetro.kotlinsbalibrary.common.utils.EmployeeType
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.housescanify.ui.empSyncOffline.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.text.DateFormatSymbols
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint(FragmentActivity::class)
class EmpHistoryActivity : Hilt_EmpHistoryActivity() {
    @Inject lateinit var sessionDataStore: SessionDataStore

    private val viewModel: EmpWorkHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emp_history)
        lifecycleScope.launch {
            if (sessionDataStore.getToken().isEmpty()) {
                startActivity(Intent(this@EmpHistoryActivity, LoginActivity::class.java))
                finish()
            }
        }
        val now = Calendar.getInstance()
        val years = (now[Calendar.YEAR] downTo now[Calendar.YEAR] - 4).toList()
        val month = findViewById<Spinner>(R.id.monthSpinner)
        val year = findViewById<Spinner>(R.id.yearSpinner)
        month.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, DateFormatSymbols().months.take(12))
        year.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, years)
        month.setSelection(now[Calendar.MONTH])
        val listener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.load(month.selectedItemPosition + 1, years[year.selectedItemPosition])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        month.onItemSelectedListener = listener
        year.onItemSelectedListener = listener
        val list = findViewById<ListView>(R.id.workHistoryRecyclerView)
        val houses = getString(R.string.household_collection)
        val plates = getString(R.string.master_collection_txt)
        viewModel.days.observe(this) { days ->
            list.adapter = SimpleAdapter(
                this, days.map { mapOf("date" to it.date, "counts" to "$houses: ${it.houseCount}   $plates: ${it.masterPlateCount}") },
                android.R.layout.simple_list_item_2, arrayOf("date", "counts"), intArrayOf(android.R.id.text1, android.R.id.text2),
            )
            list.setOnItemClickListener { _, _, i, _ ->
                startActivity(
                    Intent(this, WorkHistoryDetailActivity::class.java)
                        .putExtra("date", days[i].date).putExtra("userType", EmployeeType.HOUSE_SCANIFY.name)
                )
            }
        }
        viewModel.message.observe(this) { toast(it) }
    }
}
