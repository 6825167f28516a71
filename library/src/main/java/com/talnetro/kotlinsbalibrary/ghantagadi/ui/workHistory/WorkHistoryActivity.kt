/*
 * Shows the collection counts per day for a chosen month. The top-level toastError turns any
 * failed call into the server's message, or the offline text for every other throwable,
 * IOException or not. The month chooser calls the view model's load. Each result either toasts its
 * error or lists every day's date with its house, dump-yard, liquid and street counts.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory

import android.os.Bundle
import android.widget.ListView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail.*
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.common.utils.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.HttpException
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
        // Without a session token, the screen closes. This check runs in a coroutine, so the month
        // chooser below is still set up in the meantime.
        lifecycleScope.launch { if (sessionDataStore.getToken().isEmpty()) finish() }
        chooseMonth(resources.getStringArray(R.array.months).asList(), 3, viewModel::load)
        val list = findViewById<ListView>(R.id.workHistoryRecyclerView)
        viewModel.history.observe(this) { result ->
            result.onFailure { toastError(it) }.onSuccess { days ->
                list.showDays(days.map { it.date to getString(R.string.house_collection_txt, it.house, it.dumpYard, it.liquid, it.street) })
            }
        }
    }
}
