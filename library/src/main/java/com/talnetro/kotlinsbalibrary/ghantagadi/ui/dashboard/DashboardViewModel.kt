/*
 * State holder behind the dashboard. It loads duty, vehicle and archived count from local stores,
 * switches duty through the server and stores the answer, and runs the wallet login. Results reach
 * the activity through LiveData, and errors become a message value of either a resource id or the
 * server's text.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.ui.dashboard

import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.dao.NearestLatLngDao
import com.talnetro.kotlinsbalibrary.common.utils.datastore.*
import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.*
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val dutyRepository: DutyRepository,
    private val rewardsWalletRepository: RewardsWalletRepository,
    private val userDataStore: UserDataStore,
    private val sessionDataStore: SessionDataStore,
    private val archivedDao: ArchivedDao,
    private val languageDataStore: LanguageDataStore,
    private val nearestLatLngDao: NearestLatLngDao,
) : ViewModel() {

    /** The wallet login's answer: the wallet id, or null when the employee is not registered. */
    val walletLoginResult = MutableLiveData<Result<String?>?>()

    /**
     * Posted only from the stored session or from a duty answer the server confirmed.
     */
    val dutyOn = MutableLiveData<Boolean>()
    val vehicleNumber = MutableLiveData<String>()
    val archivedCount = MutableLiveData<Int>()

    /** A string resource id or a server's message, shown as a toast. */
    val message = MutableLiveData<Any?>()

    /**
     * Reads only local stores, so it shows the last saved state even when offline.
     */
    fun load() {
        viewModelScope.launch {
            vehicleNumber.value = sessionDataStore.getVehicleNumber()
            dutyOn.value = sessionDataStore.isDutyOn()
            archivedCount.value = archivedDao.count()
        }
    }

    /**
     * A blank vehicle is refused only when switching on; switching off needs none and passes an
     * empty string.
     */
    fun setDuty(on: Boolean, vehicle: String = "") {
        if (on && vehicle.isBlank()) {
            message.value = R.string.noVehicleNo
            return
        }
        viewModelScope.launch {
            try {
                // The vehicle is trimmed, so " MH12 " is sent as "MH12".
                val duty = dutyRepository.setDuty(on, vehicle.trim())
                // Stores what the server answered, not what was asked, so the saved duty and
                // vehicle match the server.
                sessionDataStore.saveDuty(duty.dutyOn, duty.vehicleNumber)
                vehicleNumber.value = duty.vehicleNumber
                dutyOn.value = duty.dutyOn
            } catch (e: HttpException) {
                message.value = e.serverMessage()
            } catch (e: IOException) {
                // Offline nothing is stored, and the switch stays as it was.
                message.value = R.string.no_internet_error
            }
        }
    }

    suspend fun language() = languageDataStore.getLanguage()

    suspend fun saveLanguage(language: String) = languageDataStore.saveLanguage(language)

    /**
     * Clears the session, the user and the cached nearest points; the activity clears the trip's
     * houses after this.
     */
    suspend fun logout() {
        sessionDataStore.clearSession()
        userDataStore.clear()
        nearestLatLngDao.deleteAll()
    }

    fun loginToWallet() {
        viewModelScope.launch {
            // runCatching turns both an unregistered employee (null) and any failure into a result
            // the activity can branch on.
            walletLoginResult.value = runCatching { rewardsWalletRepository.login(userDataStore.getUserId()) }
        }
    }
}
