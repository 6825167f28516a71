/*
 * Loads one month's work history into a LiveData of Result, so success and failure reach the
 * screen through a single value. runCatching turns any exception from the repository into a failed
 * Result. Each new load cancels the one before it.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory

import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.ghantagadi.api.WorkHistoryDay
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.WorkHistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.*
import javax.inject.Inject

@HiltViewModel
class WorkHistoryViewModel @Inject constructor(
    private val workHistoryRepository: WorkHistoryRepository,
) : ViewModel() {
    val history = MutableLiveData<Result<List<WorkHistoryDay>>>()
    private var loading: Job? = null

    /** Loads [month] (1 to 12) of [year]; a new choice replaces a pending one. */
    fun load(month: Int, year: Int) {
        loading?.cancel()
        loading = viewModelScope.launch {
            val result = runCatching { workHistoryRepository.getHistory(month, year) }
            // runCatching also catches the CancellationException of a cancelled load. ensureActive
            // throws it again, so a replaced load never overwrites the newer result.
            ensureActive()
            history.value = result
        }
    }
}
