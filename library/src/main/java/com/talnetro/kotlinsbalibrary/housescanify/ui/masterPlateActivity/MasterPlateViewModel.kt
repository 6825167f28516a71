/*
 * Keeps the master id and the house codes scanned for one plate, and sends them together. Each
 * step runs through call, which turns HTTP errors into the server's message and network errors
 * into the no-internet message.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.masterPlateActivity

import androidx.lifecycle.*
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
    val houses = MutableLiveData(emptyList<String>())
    /** A string resource id or the server's message. */
    val message = MutableLiveData<Any>()
    val done = MutableLiveData<Boolean>()

    /** The first code is the master plate's; then each registered house not yet listed joins the list. */
    fun onScanned(code: String) = call {
        val list = houses.value!!
        when {
            masterId.value == null ->
                if (code.startsWith("HP")) message.value = R.string.please_scan_again else masterId.value = code
            // Rescanning the master or a listed house only asks to scan again, without a server
            // call.
            code == masterId.value || code in list -> message.value = R.string.please_scan_again
            else -> {
                val status = masterPlateRepository.getHouseStatus(code)
                // Offline, the code is not added, because the IOException reaches call; distinct
                // also drops a code that an overlapping scan added during the status call.
                if (status.registered) houses.value = (houses.value!! + code).distinct() else message.value = status.message
            }
        }
    }

    fun remove(position: Int) {
        // Example: [A, B, C] with position 1 becomes [A, C].
        houses.value = houses.value!!.filterIndexed { i, _ -> i != position }
    }

    fun submit(userId: String) = call {
        // An empty list stops here; houses can exist only after a master id is set, so the !!
        // below holds.
        if (houses.value!!.isEmpty()) return@call message.setValue(R.string.add_house)
        message.value = masterPlateRepository.saveMasterPlate(masterId.value!!, houses.value!!, userId).message
        done.value = true
    }

    private fun call(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (e: HttpException) {
            message.value = e.serverMessage()
        } catch (_: IOException) {
            message.value = R.string.no_internet_error
        }
    }
}
