/*
 * Holds the pieces the work history screens share: month and year spinners that call back with the
 * chosen month, a day list whose rows open the detail screen, and that detail screen. The detail
 * screen reads its date and user type from the intent that showDays builds. It asks
 * WorkHistoryDetailViewModel once, then fills a three-column list or toasts the error carried by
 * the Result.
 */
package com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory.toastError
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

/** The month and year spinners (this year and [years] - 1 before) call [load] with the month (1 to 12) and year. */
fun Activity.chooseMonth(months: List<String>, years: Int, load: (Int, Int) -> Unit) {
    val now = Calendar.getInstance()
    // Newest first: with years = 3 and current year Y the spinner shows Y, Y - 1 and Y - 2, and
    // position 0 (this year) stays selected.
    val yearList = List(years) { now[Calendar.YEAR] - it }
    val month = findViewById<Spinner>(R.id.monthSpinner)
    val year = findViewById<Spinner>(R.id.yearSpinner)
    month.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, months)
    year.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, yearList)
    // Calendar.MONTH counts from 0 like list positions, so months must be in calendar order from
    // January; the +1 below turns position 0 into month 1.
    month.setSelection(now[Calendar.MONTH])
    // Both spinners share this listener, which reads both selections instead of position, so a
    // change to either one reloads with the pair. A Spinner also reports its first selection,
    // which gives the initial load.
    val listener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
            load(month.selectedItemPosition + 1, yearList[year.selectedItemPosition])

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
    month.onItemSelectedListener = listener
    year.onItemSelectedListener = listener
}

/** A row a day (date to counts); a row opens that day's collections, read for [userType]. */
fun ListView.showDays(days: List<Pair<String, String>>, userType: String? = null) {
    adapter = SimpleAdapter(
        context, days.map { mapOf("date" to it.first, "counts" to it.second) },
        android.R.layout.simple_list_item_2, arrayOf("date", "counts"), intArrayOf(android.R.id.text1, android.R.id.text2),
    )
    // A null userType still goes into the extra and reads back as null, which selects the default
    // history repository.
    setOnItemClickListener { _, _, i, _ ->
        context.startActivity(Intent(context, WorkHistoryDetailActivity::class.java).putExtra("date", days[i].first).putExtra("userType", userType))
    }
}

/** A day's collections. Intent extras: `date` (yyyy-MM-dd), `userType` (an EmployeeType name; HOUSE_SCANIFY reads EmpWorkHistoryRepository). */
@AndroidEntryPoint(FragmentActivity::class)
class WorkHistoryDetailActivity : Hilt_WorkHistoryDetailActivity() {
    private val viewModel: WorkHistoryDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_history_detail)
        // A view model kept across recreation already holds a Result, so the load runs only the
        // first time; a missing date is sent as an empty string.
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
