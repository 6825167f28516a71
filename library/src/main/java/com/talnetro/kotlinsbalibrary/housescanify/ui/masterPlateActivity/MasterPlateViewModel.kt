package com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.housescanify.repository.MasterPlateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class MasterPlateViewModel @Inject constructor(
    private val masterPlateRepository: MasterPlateRepository,
) : ViewModel() {
    val masterId = MutableLiveData<String>()
    val houses = MutableLiveData<List<String>>(emptyList())
    /** A string resource id or the server's message. */
    val message = MutableLiveData<Any>()
    val done = MutableLiveData<Boolean>()

    /** The first code is the master plate's; then each registered house not yet listed joins the list. */
    fun onScanned(code: String) = viewModelScope.launch {
        val list = houses.value!!
        when {
            masterId.value == null -> masterId.value = code
            code == masterId.value || code in list -> message.value = R.string.please_scan_again
            else -> try {
                val status = masterPlateRepository.getHouseStatus(code)
                if (status.registered) houses.value = list + code else message.value = status.message
            } catch (e: HttpException) {
                message.value = e.serverMessage()
            } catch (_: IOException) {
                message.value = R.string.no_internet_error
            }
        }
    }

    fun remove(position: Int) {
        houses.value = houses.value!!.filterIndexed { i, _ -> i != position }
    }

    fun submit(userId: String) = viewModelScope.launch {
        val list = houses.value!!
        if (list.isEmpty()) {
            message.value = R.string.add_house
            return@launch
        }
        try {
            message.value = masterPlateRepository.saveMasterPlate(masterId.value!!, list, userId).message
            done.value = true
        } catch (e: HttpException) {
            message.value = e.serverMessage()
        } catch (_: IOException) {
            message.value = R.string.no_internet_error
        }
    }
}
