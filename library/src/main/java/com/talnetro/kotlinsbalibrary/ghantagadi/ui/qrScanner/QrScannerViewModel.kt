package com.talnetro.kotlinsbalibrary.ghantagadi.ui.qrScanner

import android.location.Location
import androidx.lifecycle.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.dao.NearestLatLngDao
import com.talnetro.kotlinsbalibrary.common.repository.NearestLatLngRepository
import com.talnetro.kotlinsbalibrary.common.utils.*
import com.talnetro.kotlinsbalibrary.common.utils.datastore.*
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.TripRepository
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.*
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.GarbageCollectionRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.*
import javax.inject.Inject

fun collectionTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

@HiltViewModel
class QrScannerViewModel @Inject constructor(
    private val garbageCollectionRepo: GarbageCollectionRepo,
    private val garbageCollectionDao: GarbageCollectionDao,
    private val tripRepository: TripRepository,
    private val sessionDataStore: SessionDataStore,
    private val dataStore: UserDataStore,
) : ViewModel() {
    @Inject lateinit var nearestLatLngRepository: NearestLatLngRepository
    @Inject lateinit var nearestLatLngDao: NearestLatLngDao
    @Inject lateinit var userDataStore: UserDataStore

    sealed class ScanEvent {
        class Alert(val messageRes: Int) : ScanEvent()
        class GarbageType(val code: String) : ScanEvent()
        class DumpYard(val code: String) : ScanEvent()
        class Photos(val code: String) : ScanEvent()
        class Done(val messageRes: Int) : ScanEvent()
        class Failure(val message: String) : ScanEvent()
    }

    val event = MutableLiveData<ScanEvent>()

    fun onScanned(code: String, location: Location?) = viewModelScope.launch {
        val kind = code.take(2)
        val allowed = EmployeeType.values().find { it.name == dataStore.getUserType() }?.qrKinds.orEmpty()
        if (kind !in allowed) {
            event.value = ScanEvent.Alert(
                when (kind) {
                    "HP" -> R.string.house_qr_alert
                    "DY" -> R.string.dy_qr_alert
                    "LW" -> R.string.lwc_qr_alert
                    "SS" -> R.string.ssc_qr_warning
                    else -> R.string.qr_error
                }
            )
            return@launch
        }
        var point = nearestLatLngDao.getPoint(code)
        if (point == null && location != null) {
            // Not among the cached nearest points: refresh them around the device.
            runCatching { nearestLatLngDao.insertAll(nearestLatLngRepository.nearest(location.latitude, location.longitude)) }
            point = nearestLatLngDao.getPoint(code)
        }
        val distance = FloatArray(1)
        if (point != null && location != null) {
            Location.distanceBetween(location.latitude, location.longitude, point.lat, point.lng, distance)
        }
        event.value = when {
            distance[0] > 100 -> ScanEvent.Alert(R.string.distance_alert)
            kind == "HP" -> ScanEvent.GarbageType(code)
            kind == "DY" -> ScanEvent.DumpYard(code)
            else -> ScanEvent.Photos(code)
        }
    }

    fun submitHouse(code: String, garbageType: Int, comment: String, location: Location?) = viewModelScope.launch {
        val collection = GarbageCollectionEntity(
            referenceId = code,
            garbageType = garbageType,
            comment = comment,
            lat = location?.latitude ?: 0.0,
            lng = location?.longitude ?: 0.0,
            vehicleNumber = sessionDataStore.getVehicleNumber(),
            datetime = collectionTime(),
            userId = userDataStore.getUserId(),
        )
        if (save(collection)) tripRepository.addHouse(code, collection.datetime)
    }

    fun submit(collection: GarbageCollectionEntity) = viewModelScope.launch { save(collection) }

    /** False when the server refused [collection]; offline it is kept for the sync. */
    private suspend fun save(collection: GarbageCollectionEntity): Boolean {
        event.value = try {
            garbageCollectionRepo.saveCollection(collection)
            ScanEvent.Done(R.string.garbage_collection_completed)
        } catch (e: HttpException) {
            event.value = ScanEvent.Failure(e.serverMessage())
            return false
        } catch (e: IOException) {
            garbageCollectionDao.insert(collection)
            ScanEvent.Done(R.string.saved_offline)
        }
        return true
    }

    fun submitDumpYard(code: String, dryWeight: Double, wetWeight: Double) = viewModelScope.launch {
        event.value = try {
            val vehicle = sessionDataStore.getVehicleNumber()
            val sent = tripRepository.closeTrip(code, vehicle, dryWeight, wetWeight, collectionTime())
            ScanEvent.Done(if (sent) R.string.garbage_collection_completed else R.string.saved_offline)
        } catch (e: HttpException) {
            ScanEvent.Failure(e.serverMessage())
        }
    }
}
