/*
 * Turns a stored house and its optional picked place into the upload request; with no place, lat
 * and lng go out as null, and errors propagate.
 */
package com.talnetro.kotlinsbalibrary.housescanify.repository

import com.talnetro.kotlinsbalibrary.housescanify.api.*
import com.talnetro.kotlinsbalibrary.housescanify.dao.*
import javax.inject.Inject

class EmpGcRepository @Inject constructor(
    private val empGcApi: EmpGcApi,
) {
    suspend fun saveHouse(gc: EmpGcEntity, place: EmpHouseOnMapEntity?) = empGcApi.saveHouse(
        EmpHouse(
            gc.referenceId, gc.propertyTypeId, gc.qrImage, gc.propertyImage,
            place?.lat, place?.lng, gc.datetime, gc.userId,
        )
    )
}
