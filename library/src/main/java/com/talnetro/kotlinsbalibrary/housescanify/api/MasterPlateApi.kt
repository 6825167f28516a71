/*
 * Posts a master plate with the reference ids of its houses and the submitting user.
 */
package com.talnetro.kotlinsbalibrary.housescanify.api

import retrofit2.http.Body
import retrofit2.http.POST

data class MasterPlate(val masterId: String, val houses: List<String>, val userId: String)

interface MasterPlateApi {
    @POST("api/emp/masterPlate")
    suspend fun saveMasterPlate(@Body plate: MasterPlate): HouseStatus
}
