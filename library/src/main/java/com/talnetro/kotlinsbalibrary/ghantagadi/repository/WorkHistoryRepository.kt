/*
 * Repository forwarding the monthly summary and the per-day detail requests unchanged to the work
 * history service; network and HTTP errors reach the caller.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.WorkHistoryApi
import javax.inject.Inject

class WorkHistoryRepository @Inject constructor(
    private val workHistoryApi: WorkHistoryApi,
) {
    /** [month] 1 to 12. */
    suspend fun getHistory(month: Int, year: Int) = workHistoryApi.getHistory(month, year)

    /** [date] as yyyy-MM-dd. */
    suspend fun getHistoryDetail(date: String) = workHistoryApi.getHistoryDetail(date)
}
