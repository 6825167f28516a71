package com.talnetro.kotlinsbalibrary.ghantagadi.blockchain

import com.talnetro.kotlinsbalibrary.common.utils.serverMessage
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.*
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.network.DumpYardTripApi
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.*
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class TripRepository @Inject constructor(
    private val tripDao: TripDao,
    private val tripHouseDao: TripHouseDao,
    private val dumpYardTripApi: DumpYardTripApi,
) {
    suspend fun addHouse(houseId: String, datetime: String) =
        tripHouseDao.insert(TripHouseEntity(houseId = houseId, datetime = datetime))

    /** Closes the trip with the houses since the last one and sends it; false when offline (it then waits). */
    suspend fun closeTrip(dyId: String, vehicleNumber: String, dryWeight: Double, wetWeight: Double, endTime: String): Boolean {
        val houses = tripHouseDao.getAll()
        val trip = TripEntity(
            dyId = dyId,
            vehicleNumber = vehicleNumber,
            houses = houses.joinToString(",") { it.houseId },
            dryWeight = dryWeight,
            wetWeight = wetWeight,
            startTime = houses.firstOrNull()?.datetime ?: endTime,
            endTime = endTime,
        )
        val sent = try {
            dumpYardTripApi.saveTrip(trip)
            true
        } catch (e: IOException) {
            tripDao.insert(trip)
            false
        }
        houses.lastOrNull()?.let { tripHouseDao.deleteUpTo(it.id) }
        return sent
    }

    /** At logout: the next user's trip starts without this user's houses. */
    suspend fun clearHouses() = tripHouseDao.deleteAll()

    suspend fun waitingTrips() = tripDao.count()

    /** Sends the waiting trips, archiving those refused; throws when offline. */
    suspend fun syncTrips(archivedDao: ArchivedDao): Int = syncLock.withLock {
        val trips = tripDao.getAll()
        for (trip in trips) {
            try {
                dumpYardTripApi.saveTrip(trip)
            } catch (e: HttpException) {
                if (e.code() == 401 || e.code() >= 500) throw e
                archivedDao.insert(ArchivedEntity(referenceId = trip.dyId, reason = e.serverMessage(), datetime = trip.endTime))
            }
            tripDao.delete(trip)
        }
        trips.size
    }

    private companion object {
        /** The dashboard and the sync screen sync; one at a time, so no trip is sent twice. */
        val syncLock = Mutex()
    }
}
