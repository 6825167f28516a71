package com.talnetro.kotlinsbalibrary.ghantagadi.blockchain

import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripDao
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.TripHouseDao
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.network.DumpYardTripApi
import javax.inject.Inject

class TripRepository @Inject constructor(
    private val tripDao: TripDao,
    private val tripHouseDao: TripHouseDao,
    private val dumpYardTripApi: DumpYardTripApi,
)
