package com.talnetro.kotlinsbalibrary.housescanify.ui.empHistory

import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.housescanify.api.EmpWorkHistory
import com.talnetro.kotlinsbalibrary.housescanify.repository.EmpWorkHistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class EmpWorkHistoryViewModel @Inject constructor(
    private val empWorkHistoryRepository: EmpWorkHistoryRepository,
) : ViewModel() {
    val days = MutableLiveData<List<EmpWorkHistory>>()
    /** A string resource id or the server's message. */
    val message = MutableLiveData<Any>()

    fun load(month: Int, year: Int) = viewModelScope.launch {
        try {
            days.value = empWorkHistoryRepository.getHistory(month, year)
            if (days.value!!.isEmpty()) message.value = R.string.no_data_found
        } catch (e: HttpException) {
            message.value = e.serverMessage()
        } catch (_: IOException) {
            message.value = R.string.no_internet_error
        }
    }
}
