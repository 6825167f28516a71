package com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.network

import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripEntity
import retrofit2.http.*

interface DumpYardTripApi {
    /** [trip]'s houses are the collected house codes, comma separated. */
    @POST("api/trip")
    suspend fun saveTrip(@Body trip: TripEntity): Unit
}
