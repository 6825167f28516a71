/*
 * Passes month summaries and one date's details straight through from the work-history API, with
 * network and HTTP errors propagating to the caller.
 */
package com.talnetro.kotlinsbalibrary.housescanify.repository

import com.talnetro.kotlinsbalibrary.housescanify.api.EmpWorkHistoryApi
import javax.inject.Inject

class EmpWorkHistoryRepository @Inject constructor(
    private val empWorkHistoryApi: EmpWorkHistoryApi,
) {
    suspend fun getHistoryDetail(date: String) = empWorkHistoryApi.getHistoryDetail(date)

    suspend fun getHistory(month: Int, year: Int) = empWorkHistoryApi.getHistory(month, year)
}
