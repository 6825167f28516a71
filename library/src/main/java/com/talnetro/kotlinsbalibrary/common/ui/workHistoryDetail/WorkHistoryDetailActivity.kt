package com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail

import android.os.Bundle
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory.toastError
import dagger.hilt.android.AndroidEntryPoint

/** A day's collections. Intent extras: `date` (yyyy-MM-dd), `userType` (an EmployeeType name; HOUSE_SCANIFY reads EmpWorkHistoryRepository). */
@AndroidEntryPoint(FragmentActivity::class)
class WorkHistoryDetailActivity : Hilt_WorkHistoryDetailActivity() {
    private val viewModel: WorkHistoryDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_history_detail)
        if (viewModel.details.value == null) {
            viewModel.load(intent.getStringExtra("date").orEmpty(), intent.getStringExtra("userType"))
        }
        viewModel.details.observe(this) { result ->
            result.onFailure { toastError(it) }.onSuccess { details ->
                findViewById<ListView>(R.id.recyclerView).adapter = SimpleAdapter(
                    this, details.map { mapOf("time" to it.time, "id" to it.referenceId, "vehicle" to it.vehicleNumber) },
                    R.layout.each_history_detail_item, arrayOf("time", "id", "vehicle"),
                    intArrayOf(R.id.history_details_time, R.id.history_details_id, R.id.history_details_vehicle),
                )
            }
        }
    }
}
