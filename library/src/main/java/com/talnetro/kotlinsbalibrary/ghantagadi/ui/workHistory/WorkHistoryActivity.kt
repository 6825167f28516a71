package com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.*
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail.WorkHistoryDetailActivity
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.housescanify.ui.empSyncOffline.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.Calendar
import javax.inject.Inject

/** Shows a failed server call: the server's message, else that it can't be reached. */
fun FragmentActivity.toastError(e: Throwable) = toast(if (e is HttpException) e.serverMessage() else R.string.no_internet_error)

@AndroidEntryPoint(FragmentActivity::class)
class WorkHistoryActivity : Hilt_WorkHistoryActivity() {
    @Inject lateinit var sessionDataStore: SessionDataStore
    private val viewModel: WorkHistoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_history)
        // The history is the session's user's: none, nothing to show.
        lifecycleScope.launch { if (sessionDataStore.getToken().isEmpty()) finish() }
        val year = Calendar.getInstance().get(Calendar.YEAR)
        val years = listOf(year, year - 1, year - 2)
        val monthSpinner = findViewById<Spinner>(R.id.monthSpinner)
        val yearSpinner = findViewById<Spinner>(R.id.yearSpinner)
        monthSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.months))
        yearSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, years)
        monthSpinner.setSelection(Calendar.getInstance().get(Calendar.MONTH))
        val listener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.load(monthSpinner.selectedItemPosition + 1, years[yearSpinner.selectedItemPosition])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
        monthSpinner.onItemSelectedListener = listener
        yearSpinner.onItemSelectedListener = listener
        val list = findViewById<ListView>(R.id.workHistoryRecyclerView)
        viewModel.history.observe(this) { result ->
            result.onFailure { toastError(it) }.onSuccess { days ->
                list.adapter = SimpleAdapter(
                    this,
                    days.map {
                        mapOf("date" to it.date, "counts" to getString(R.string.house_collection_txt, it.house, it.dumpYard, it.liquid, it.street))
                    },
                    android.R.layout.simple_list_item_2, arrayOf("date", "counts"), intArrayOf(android.R.id.text1, android.R.id.text2),
                )
                list.setOnItemClickListener { _, _, i, _ ->
                    startActivity(Intent(this, WorkHistoryDetailActivity::class.java).putExtra("date", days[i].date))
                }
            }
        }
    }
}
