/*
 * Repository that switches duty through the server and returns its answer for the caller to store.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.DutyApi
import com.talnetro.kotlinsbalibrary.ghantagadi.api.DutyRequest
import javax.inject.Inject

class DutyRepository @Inject constructor(
    private val dutyApi: DutyApi,
) {
    /**
     * Only switching on sends the vehicle number; when switching off the number passed is ignored.
     */
    suspend fun setDuty(on: Boolean, vehicleNumber: String) =
        if (on) dutyApi.dutyIn(DutyRequest(vehicleNumber)) else dutyApi.dutyOut()
}
