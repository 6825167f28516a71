package com.talnetro.kotlinsbalibrary.common.repository

import com.talnetro.kotlinsbalibrary.common.MyApplication
import com.talnetro.kotlinsbalibrary.common.api.UpdateApi
import javax.inject.Inject

class UpdateRepository @Inject constructor(
    private val updateApi: UpdateApi,
) {
    /** True when the server knows a version of this app newer than the running one. */
    suspend fun isUpdateAvailable() =
        updateApi.getAppVersion(MyApplication.APP_ID).versionCode > MyApplication.VERSION_CODE.toInt()
}
