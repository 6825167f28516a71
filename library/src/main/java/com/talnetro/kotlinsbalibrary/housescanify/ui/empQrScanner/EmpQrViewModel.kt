package com.talnetro.kotlinsbalibrary.housescanify.ui.empQrScanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.utils.datastore.UserDataStore
import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpGcDao
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpGcEntity
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpHouseOnMapDao
import com.talnetro.kotlinsbalibrary.housescanify.dao.EmpHouseOnMapEntity
import com.talnetro.kotlinsbalibrary.housescanify.dao.PropertyTypeDao
import com.talnetro.kotlinsbalibrary.housescanify.dao.PropertyTypeEntity
import com.talnetro.kotlinsbalibrary.housescanify.repository.EmpGcRepository
import com.talnetro.kotlinsbalibrary.housescanify.repository.MasterPlateRepository
import com.talnetro.kotlinsbalibrary.housescanify.ui.empSyncOffline.empDatetime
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
    var qrImage: String? = null
    var propertyImage: String? = null

    init {
        viewModelScope.launch { propertyTypes.value = propertyTypeDao.getAll() }
    }

    /** Takes the house [code] unless the server knows it as registered; offline it is checked at sync. */
    fun onScanned(code: String) = viewModelScope.launch {
        try {
            val status = masterPlateRepository.getHouseStatus(code)
            if (status.registered) {
                message.value = status.message
                return@launch
            }
        } catch (e: HttpException) {
            message.value = e.serverMessage()
            return@launch
        } catch (_: IOException) {
        }
        houseId.value = code
    }

    /** The error of the first missing type or photo, else null. */
    fun missing() = when {
        propertyTypeId == null -> R.string.select_propety_type
        qrImage == null -> R.string.please_capture_qr_photo
        propertyImage == null -> R.string.plz_capture_img
        else -> null
    }

    /** Sends the house with its place; without an answer from the server it waits in the database. */
    fun submit(lat: Double, lng: Double) = viewModelScope.launch {
        val gc = EmpGcEntity(
            referenceId = houseId.value!!, propertyTypeId = propertyTypeId!!, qrImage = qrImage!!,
            propertyImage = propertyImage!!, datetime = empDatetime(), userId = userDataStore.getUserId(),
        )
        val place = EmpHouseOnMapEntity(gc.referenceId, lat, lng)
        try {
            message.value = empGcRepository.saveHouse(gc, place).message
        } catch (e: HttpException) {
            message.value = e.serverMessage()
            return@launch
        } catch (_: IOException) {
            empGcDao.insert(gc)
            empHouseOnMapDao.insert(place)
            message.value = R.string.saved_offline
        }
        done.value = true
    }
}
