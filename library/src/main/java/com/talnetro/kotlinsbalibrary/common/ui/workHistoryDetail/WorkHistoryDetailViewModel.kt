/*
 * Loads one day's work history details and keeps them, whether the request succeeds or fails, as a
 * Result in details.
 */
package com.talnetro.kotlinsbalibrary.common.ui.workHistoryDetail

import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.common.utils.EmployeeType
import com.talnetro.kotlinsbalibrary.ghantagadi.api.WorkHistoryDetail
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.WorkHistoryRepository
import com.talnetro.kotlinsbalibrary.housescanify.repository.EmpWorkHistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WorkHistoryDetailViewModel @Inject constructor(
    private val workHistoryRepository: WorkHistoryRepository,
    private val empWorkHistoryRepository: EmpWorkHistoryRepository,
) : ViewModel() {
    val details = MutableLiveData<Result<List<WorkHistoryDetail>>>()

    /** The collections of [date]; a house-scanify [userType] reads its own history. */
    fun load(date: String, userType: String?) = viewModelScope.launch {
        // runCatching turns a thrown request into a failed Result instead of failing the
        // coroutine, so the screen can toast it.
        details.value = runCatching {
            // Only the exact name HOUSE_SCANIFY picks the employee repository; null or any other
            // type reads WorkHistoryRepository.
            if (userType == EmployeeType.HOUSE_SCANIFY.name) empWorkHistoryRepository.getHistoryDetail(date)
            else workHistoryRepository.getHistoryDetail(date)
        }
    }
}
