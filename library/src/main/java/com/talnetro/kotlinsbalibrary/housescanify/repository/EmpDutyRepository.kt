/*
 * Wraps the duty flag into the request body and sends it; errors propagate to the caller.
 */
package com.talnetro.kotlinsbalibrary.housescanify.repository

import com.talnetro.kotlinsbalibrary.housescanify.api.*
import javax.inject.Inject

class EmpDutyRepository @Inject constructor(
    private val empDutyApi: EmpDutyApi,
) {
    suspend fun saveDuty(dutyOn: Boolean) = empDutyApi.saveDuty(EmpDuty(dutyOn))
}
