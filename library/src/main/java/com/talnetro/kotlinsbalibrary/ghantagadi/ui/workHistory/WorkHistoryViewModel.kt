package com.talnetro.kotlinsbalibrary.ghantagadi.ui.workHistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.ghantagadi.api.WorkHistoryDay
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.WorkHistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WorkHistoryViewModel @Inject constructor(
    private val workHistoryRepository: WorkHistoryRepository,
) : ViewModel() {
    val history = MutableLiveData<Result<List<WorkHistoryDay>>>()

    fun load(month: Int, year: Int) = viewModelScope.launch {
        history.value = runCatching { workHistoryRepository.getHistory(month, year) }
    }
}
