/*
 * Holds the dashboard's state: user, duty flag, language and pending counts, each loaded from data
 * stores or the database into LiveData the activity observes. A duty change goes to the server
 * first. Only on success is it saved locally, recorded as a GIS point when a location is known,
 * and followed by an upload of every stored point. The init block also refreshes the cached
 * property types that the scanner reads. Logout clears the stores and then signals the activity.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.empDashboard

import android.location.Location
import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.api.*
import com.talnetro.kotlinsbalibrary.common.dao.*
import com.talnetro.kotlinsbalibrary.common.utils.datastore.*
import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao
import com.talnetro.kotlinsbalibrary.housescanify.dao.*
import com.talnetro.kotlinsbalibrary.housescanify.repository.*
import com.talnetro.kotlinsbalibrary.common.utils.formatDatetime
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class EmpDashboardViewModel @Inject constructor(
    private val empDutyRepository: EmpDutyRepository,
    private val sessionDataStore: SessionDataStore,
    private val userDataStore: UserDataStore,
    private val languageDataStore: LanguageDataStore,
    private val archivedDao: ArchivedDao,
    private val empHouseOnMapDao: EmpHouseOnMapDao,
    private val gisLocDao: GisLocDao,
    private val gisApi: GisApi,
    private val propertyTypeDao: PropertyTypeDao,
    private val propertyTypeRepository: PropertyTypeRepository,
) : ViewModel() {
    /** The user's id and employee type. */
    val user = MutableLiveData<Pair<String, String>>()
    val dutyOn = MutableLiveData<Boolean>()
    val language = MutableLiveData<String>()
    /** Houses waiting for upload and archived records. */
    val counts = MutableLiveData<Pair<Int, Int>>()
    /**
     * Holds either a string resource id or the server's message text.
     */
    val message = MutableLiveData<Any?>()
    val loggedOut = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            user.value = userDataStore.getUserId() to userDataStore.getUserType()
            dutyOn.value = sessionDataStore.isDutyOn()
            language.value = languageDataStore.getLanguage()
            // Failures are swallowed, so offline the scanner keeps the types cached earlier, or an
            // empty list if none were ever stored.
            runCatching { propertyTypeDao.insertAll(propertyTypeRepository.getPropertyTypes()) }
        }
    }

    fun loadCounts() = viewModelScope.launch {
        counts.value = empHouseOnMapDao.count() to archivedDao.count()
    }

    fun saveLanguage(lang: String) = viewModelScope.launch {
        languageDataStore.saveLanguage(lang)
        language.value = lang
    }

    /** Duty on or off at the server; the device's [location] is kept as a GIS point and pending points are sent. */
    fun setDuty(on: Boolean, location: Location?) = viewModelScope.launch {
        // On an HTTP or network error the message is shown and nothing below runs, so the stored
        // duty and dutyOn stay as they were.
        try {
            empDutyRepository.saveDuty(on)
        } catch (e: HttpException) {
            return@launch message.setValue(e.serverMessage())
        } catch (_: IOException) {
            return@launch message.setValue(R.string.no_internet_error)
        }
        sessionDataStore.saveDuty(on, "")
        dutyOn.value = on
        // The point is stored before sending, so it survives for a later attempt if the upload
        // fails.
        if (location != null) {
            gisLocDao.insert(GisLocEntity(userId = userDataStore.getUserId(), lat = location.latitude,
                lng = location.longitude, datetime = formatDatetime(), dutyOn = on))
        }
        val points = gisLocDao.getAll()
        // Points are deleted only after savePoints returns; any failure keeps all of them for the
        // next duty change.
        if (points.isNotEmpty()) runCatching {
            gisApi.savePoints(GisPoints(points))
            gisLocDao.delete(points)
        }
    }

    fun logout() = viewModelScope.launch {
        sessionDataStore.clearSession()
        userDataStore.clear()
        // Set last, so the login screen opens only after both stores are cleared.
        loggedOut.value = true
    }
}
