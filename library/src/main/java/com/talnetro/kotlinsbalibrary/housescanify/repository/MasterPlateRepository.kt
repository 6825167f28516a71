/*
 * Serves the scanner and master-plate screens: the registration check goes through the house API,
 * the plate submission goes through the master-plate API, and neither catches errors.
 */
package com.talnetro.kotlinsbalibrary.housescanify.repository

import com.talnetro.kotlinsbalibrary.housescanify.api.*
import javax.inject.Inject

class MasterPlateRepository @Inject constructor(
    private val empGcApi: EmpGcApi,
    private val masterPlateApi: MasterPlateApi,
) {
    /** Whether the house [referenceId] is already registered, with the server's message. */
    suspend fun getHouseStatus(referenceId: String) = empGcApi.getHouseStatus(referenceId)

    /**
     * Builds the request body from the master id, the house reference ids and the user.
     */
    suspend fun saveMasterPlate(masterId: String, houses: List<String>, userId: String) =
        masterPlateApi.saveMasterPlate(MasterPlate(masterId, houses, userId))
}
