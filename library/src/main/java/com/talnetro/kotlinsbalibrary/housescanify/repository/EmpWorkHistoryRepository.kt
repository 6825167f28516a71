package com.talnetro.kotlinsbalibrary.housescanify.repository

import com.talnetro.kotlinsbalibrary.housescanify.api.EmpWorkHistoryApi
import javax.inject.Inject

class EmpWorkHistoryRepository @Inject constructor(
    private val empWorkHistoryApi: EmpWorkHistoryApi,
) {
    /** [date] as yyyy-MM-dd. */
    suspend fun getHistoryDetail(date: String) = empWorkHistoryApi.getHistoryDetail(date)

    /** [month] 1 to 12. */
    suspend fun getHistory(month: Int, year: Int) = empWorkHistoryApi.getHistory(month, year)
}
