/*
 * Loads one month's daily summaries into days and reports failures and empty months through
 * message; only the latest month choice may publish.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory

import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.housescanify.api.EmpWorkHistory
import com.talnetro.kotlinsbalibrary.housescanify.repository.EmpWorkHistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.*
import retrofit2.HttpException
import javax.inject.Inject

@HiltViewModel
class EmpWorkHistoryViewModel @Inject constructor(
    private val empWorkHistoryRepository: EmpWorkHistoryRepository,
) : ViewModel() {
    val days = MutableLiveData<List<EmpWorkHistory>>()
    /** A string resource id or the server's message. */
    val message = MutableLiveData<Any>()

    private var loading: Job? = null

    /** Loads [month] (1 to 12) of [year]; a new choice replaces a pending one. */
    fun load(month: Int, year: Int) {
        loading?.cancel()
        loading = viewModelScope.launch {
            val result = runCatching { empWorkHistoryRepository.getHistory(month, year) }
            // runCatching also catches the cancellation of a replaced job, so this check keeps a
            // stale result or a false no-internet message off the screen.
            ensureActive()
            result.onSuccess {
                days.value = it
                // An empty month still replaces the list and adds the no-data message.
                if (it.isEmpty()) message.value = R.string.no_data_found
            }.onFailure { message.value = if (it is HttpException) it.serverMessage() else R.string.no_internet_error }
        }
    }
}
