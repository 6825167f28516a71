package com.talnetro.kotlinsbalibrary.housescanify.repository

import com.talnetro.kotlinsbalibrary.housescanify.api.EmpWorkHistoryApi
import javax.inject.Inject

class EmpWorkHistoryRepository @Inject constructor(
    private val empWorkHistoryApi: EmpWorkHistoryApi,
) {
    /** [date] as yyyy-MM-dd. */
    suspend fun getHistoryDetail(date: String) = empWorkHistoryApi.getHistoryDetail(date)
}
