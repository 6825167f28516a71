/*
 * Sends a batch of stored location rows to the server in one request, wrapping the whole list in a
 * single LocationUpload.
 */
package com.talnetro.kotlinsbalibrary.common.repository

import com.talnetro.kotlinsbalibrary.common.api.LocationApi
import com.talnetro.kotlinsbalibrary.common.api.LocationUpload
import com.talnetro.kotlinsbalibrary.common.dao.LocationEntity
import javax.inject.Inject

class LocationRepository @Inject constructor(
    private val locationApi: LocationApi,
) {
    suspend fun upload(locations: List<LocationEntity>) = locationApi.upload(LocationUpload(locations))
}
