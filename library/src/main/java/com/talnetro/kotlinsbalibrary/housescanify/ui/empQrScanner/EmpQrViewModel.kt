/*
 * Backs the house scanner: it loads the cached property types, vets each scanned code with the
 * server, and gathers the type id and two photos that the screen fills in. submit builds the house
 * record and its place and tries to upload them. On a network failure both are stored for the
 * offline sync; on an HTTP error the screen stays open with the server's message. done is set only
 * after an upload or an offline save.
 */
package com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner

import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.housescanify.dao.*
import com.talnetro.kotlinsbalibrary.housescanify.repository.*
import com.talnetro.kotlinsbalibrary.common.utils.formatDatetime
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

@HiltViewModel
class EmpQrViewModel @Inject constructor(
    private val empHouseOnMapDao: EmpHouseOnMapDao,
    private val empGcRepository: EmpGcRepository,
    private val masterPlateRepository: MasterPlateRepository,
    private val empGcDao: EmpGcDao,
    private val propertyTypeDao: PropertyTypeDao,
    private val userDataStore: UserDataStore,
) : ViewModel() {
    val houseId = MutableLiveData<String>()
    val propertyTypes = MutableLiveData<List<PropertyTypeEntity>>()
    /** A string resource id or the server's message. */
    val message = MutableLiveData<Any>()
    val done = MutableLiveData<Boolean>()
    var propertyTypeId: Int? = null
    /** The QR photo and the property photo, as base64 JPEG. */
    val photos = arrayOfNulls<String>(2)

    init {
        viewModelScope.launch { propertyTypes.value = propertyTypeDao.getAll() }
    }

    /** Takes the house [code] unless the server knows it as registered; offline it is checked at sync. */
    fun onScanned(code: String) = viewModelScope.launch {
        try {
            val status = masterPlateRepository.getHouseStatus(code)
            // A registered code shows the server's message and is not taken; an HTTP error
            // likewise keeps the previous code.
            if (status.registered) return@launch message.setValue(status.message)
        } catch (e: HttpException) {
            return@launch message.setValue(e.serverMessage())
        } catch (_: IOException) {
        }
        houseId.value = code
    }

    /**
     * Checks run in order: with a type chosen but no photos, the QR photo prompt wins over the
     * property photo prompt.
     */
    fun missing() = when {
        propertyTypeId == null -> R.string.select_propety_type
        photos[0] == null -> R.string.please_capture_qr_photo
        photos[1] == null -> R.string.plz_capture_img
        else -> null
    }

    /** Sends the house with its place; when the server can't be reached both wait in the database. */
    fun submit(lat: Double, lng: Double) = viewModelScope.launch {
        // The !! reads rely on missing() having returned null and on submit being enabled only
        // after a code arrived.
        val gc = EmpGcEntity(
            referenceId = houseId.value!!, propertyTypeId = propertyTypeId!!, qrImage = photos[0]!!,
            propertyImage = photos[1]!!, datetime = formatDatetime(), userId = userDataStore.getUserId(),
        )
        // The place is kept in its own table keyed by reference id, since the house record has no
        // coordinates.
        val place = EmpHouseOnMapEntity(gc.referenceId, lat, lng)
        try {
            // The server's answer is shown whatever it says, and the screen then closes.
            message.value = empGcRepository.saveHouse(gc, place).message
        } catch (e: HttpException) {
            // An HTTP error stores nothing and skips done, so the user can retry.
            return@launch message.setValue(e.serverMessage())
        } catch (_: IOException) {
            empGcDao.insert(gc)
            empHouseOnMapDao.insert(place)
            message.value = R.string.saved_offline
        }
        done.value = true
    }
}
