package com.talnetro.kotlinsbalibrary.common.repository

import com.talnetro.kotlinsbalibrary.common.api.LocationApi
import javax.inject.Inject

class LocationRepository @Inject constructor(
    private val locationApi: LocationApi,
)
