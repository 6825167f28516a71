/*
 * Runs as a foreground service whose GPS listener launches onLocation for each fix on an IO
 * coroutine. A tick queues the fix for upload and logs it as travel. It then, in order, uploads
 * the user's queued fixes, replaces the cached nearest points and syncs offline collections. The
 * first network or HTTP failure ends the tick and leaves the rest for a later fix. Ticks run one
 * at a time under the mutex, and onDestroy stops updates and cancels any tick in flight.
 */
package com.talnetro.kotlinsbalibrary.common.location

import android.app.*
import android.content.Intent
import android.location.*
import com.talnetro.kotlinsbalibrary.R
import com.talnetro.kotlinsbalibrary.common.dao.*
import com.talnetro.kotlinsbalibrary.common.database.SbaDatabase
import com.talnetro.kotlinsbalibrary.common.repository.*
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.*
import com.talnetro.kotlinsbalibrary.ghantagadi.repository.GarbageCollectionRepo
import com.talnetro.kotlinsbalibrary.common.utils.formatDatetime
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.*
import kotlinx.coroutines.sync.*
import retrofit2.HttpException
import java.io.IOException
import java.util.Date
import javax.inject.Inject

/** While on duty: keeps and uploads the device's location, refreshes the nearest points, uploads offline collections. */
@AndroidEntryPoint(Service::class)
class GisLocationService : Hilt_GisLocationService() {
    @Inject lateinit var garbageCollectionRepo: GarbageCollectionRepo
    @Inject lateinit var locationRepository: LocationRepository
    @Inject lateinit var userDetailsDao: UserDetailsDao
    @Inject lateinit var locationDao: LocationDao
    @Inject lateinit var nearestLatLngDao: NearestLatLngDao
    @Inject lateinit var userTravelLocDao: UserTravelLocDao
    @Inject lateinit var nearestLatLngRepository: NearestLatLngRepository

    /**
     * SupervisorJob keeps one failed tick from cancelling the scope, so later fixes still launch
     * ticks; IO suits the Room and network work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Fixes arrive every 30 seconds while a tick may still be uploading; without the lock, two
     * ticks could read and upload the same pending rows.
     */
    private val mutex = Mutex()
    private val listener = LocationListener { scope.launch { onLocation(it) } }
    private val locationManager get() = applicationContext.getSystemService(LocationManager::class.java)

    override fun onCreate() {
        super.onCreate()
        val text = getString(R.string.app_notification_description)
        getSystemService(NotificationManager::class.java)
            .createNotificationChannel(NotificationChannel(CHANNEL, text, NotificationManager.IMPORTANCE_LOW))
        try {
            // The notification id must be non-zero, and its channel is created just above because
            // posting to a missing channel fails.
            startForeground(
                1,
                Notification.Builder(this, CHANNEL).setContentTitle(getString(R.string.app_name)).setContentText(text)
                    .setSmallIcon(android.R.drawable.ic_menu_mylocation).build(),
            )
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL_MS, 0f, listener)
        } catch (e: SecurityException) {
            // A missing permission, from either call above, stops the service instead of crashing
            // it.
            stopSelf()
        }
    }

    /** One tick: keeps [location], then, when the server answers, uploads and refreshes. */
    suspend fun onLocation(location: Location) = mutex.withLock {
        // With no stored user the fix is dropped, so nothing is queued or sent.
        val userId = userDetailsDao.getUser()?.userId ?: return@withLock
        val time = formatDatetime(Date(location.time))
        locationDao.insert(LocationEntity(userId = userId, lat = location.latitude, lng = location.longitude, datetime = time))
        userTravelLocDao.insert(UserTravelLocEntity(lat = location.latitude, lng = location.longitude, datetime = time))
        try {
            // This includes fixes kept from earlier failed ticks, so one upload may send many.
            val pending = locationDao.pending(userId)
            locationRepository.upload(pending)
            locationDao.delete(pending)
            val nearest = nearestLatLngRepository.nearest(location.latitude, location.longitude)
            // The fetch comes before the delete, so a failed fetch keeps the old cache.
            nearestLatLngDao.deleteAll()
            nearestLatLngDao.insertAll(nearest)
            val db = SbaDatabase.instance!!
            garbageCollectionRepo.syncOfflineCollections(db.garbageCollectionDao(), db.archivedDao())
        } catch (e: IOException) {
        } catch (e: HttpException) {
        }
    }

    override fun onDestroy() {
        locationManager.removeUpdates(listener)
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?) = null

    companion object {
        private const val CHANNEL = "location"
        private const val INTERVAL_MS = 30_000L
    }
}
