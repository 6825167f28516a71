/*
 * Decides what a scanned code leads to and saves what the worker submits. The code's first two
 * letters give its kind, which must belong to the user's employee type. When a location is known,
 * the code must also be within 100 metres of its cached point, and a cache miss triggers a refresh
 * around the device. House collections are sent at once or stored offline, and only those the
 * server did not refuse join the running trip, which a dump-yard submission then closes. Every
 * outcome is posted to the activity as a ScanEvent.
 */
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
import javax.inject.Inject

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

    /**
     * The events the activity turns into an alert, a toast or the next dialog.
     */
    sealed class ScanEvent {
        class Alert(val messageRes: Int) : ScanEvent()
        /** The code's kind (HP, DY, LW or SS) asks its next step. */
        class Step(val kind: String, val code: String) : ScanEvent()
        /** A string id or the server's message. */
        class Message(val message: Any) : ScanEvent()
    }

    /**
     * A single LiveData for all events, so a newer event replaces an older one not yet observed.
     */
    val event = MutableLiveData<ScanEvent>()

    fun onScanned(code: String, location: Location?) = viewModelScope.launch {
        // take(2) gives the kind, for example "HP" from "HP123"; a shorter code is taken whole.
        val kind = code.take(2)
        // The kind passes when some EmployeeType, named as the stored user type, lists it among
        // its QR kinds.
        if (EmployeeType.values().none { it.name == dataStore.getUserType() && kind in it.qrKinds }) {
            val alerts = mapOf("HP" to R.string.house_qr_alert, "DY" to R.string.dy_qr_alert,
                "LW" to R.string.lwc_qr_alert, "SS" to R.string.ssc_qr_warning)
            // Kinds not in this map get the generic QR error.
            event.value = ScanEvent.Alert(alerts[kind] ?: R.string.qr_error)
            return@launch
        }
        // Stays 0 when there is no location or no cached point, so the distance check then passes.
        val distance = FloatArray(1)
        if (location != null) {
            // A failed refresh is ignored by runCatching, and the lookup below then simply finds
            // nothing.
            if (nearestLatLngDao.getPoint(code) == null) {
                // Not among the cached nearest points: refresh them around the device.
                runCatching { nearestLatLngDao.insertAll(nearestLatLngRepository.nearest(location.latitude, location.longitude)) }
            }
            // Looked up again, since the refresh may have added the point.
            nearestLatLngDao.getPoint(code)?.let {
                Location.distanceBetween(location.latitude, location.longitude, it.lat, it.lng, distance)
            }
        }
        // A point 150 metres away raises the distance alert, while one 40 metres away or an
        // unknown point goes on to the step.
        event.value = if (distance[0] > 100) ScanEvent.Alert(R.string.distance_alert) else ScanEvent.Step(kind, code)
    }

    /**
     * Builds the collection with the device's location, or 0.0 when it is unknown, plus the
     * session's vehicle and the current time.
     */
    fun submitHouse(code: String, garbageType: Int, comment: String, location: Location?) = viewModelScope.launch {
        val collection = GarbageCollectionEntity(
            referenceId = code,
            garbageType = garbageType,
            comment = comment,
            lat = location?.latitude ?: 0.0,
            lng = location?.longitude ?: 0.0,
            vehicleNumber = sessionDataStore.getVehicleNumber(),
            datetime = formatDatetime(),
            userId = userDataStore.getUserId(),
        )
        // Only saved or offline-stored houses join the trip, and they use the collection's own
        // time so the trip start matches.
        if (save(collection)) tripRepository.addHouse(code, collection.datetime)
    }

    /**
     * Saves a collection built elsewhere, without adding it to the trip.
     */
    fun submit(collection: GarbageCollectionEntity) = viewModelScope.launch { save(collection) }

    /** False when the server refused [collection]; offline it is kept for the sync. */
    private suspend fun save(collection: GarbageCollectionEntity): Boolean {
        // The try yields the message's resource id. The HTTP branch posts the server's text itself
        // and returns before this assignment.
        event.value = ScanEvent.Message(
            try {
                garbageCollectionRepo.saveCollection(collection)
                R.string.garbage_collection_completed
            } catch (e: HttpException) {
                event.value = ScanEvent.Message(e.serverMessage())
                return false
            } catch (e: IOException) {
                // Offline, the collection waits for the batch sync and still counts as saved.
                garbageCollectionDao.insert(collection)
                R.string.saved_offline
            }
        )
        return true
    }

    /**
     * Closes the trip with the given weights. closeTrip returns false when the trip was queued
     * offline. If the server refuses, the HttpException skips the house cleanup in closeTrip, so
     * those houses stay for the next attempt.
     */
    fun submitDumpYard(code: String, dryWeight: Double, wetWeight: Double) = viewModelScope.launch {
        event.value = ScanEvent.Message(
            try {
                // The vehicle comes from the stored session, not from the dialog.
                val vehicle = sessionDataStore.getVehicleNumber()
                val sent = tripRepository.closeTrip(code, vehicle, dryWeight, wetWeight, formatDatetime())
                if (sent) R.string.garbage_collection_completed else R.string.saved_offline
            } catch (e: HttpException) {
                e.serverMessage()
            }
        )
    }
}
