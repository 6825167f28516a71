/*
 * Asks the server for the version code it holds for a given app id.
 */
package com.talnetro.kotlinsbalibrary.common.api

import retrofit2.http.GET
import retrofit2.http.Query

data class AppVersion(val appId: String, val versionCode: Int)

interface UpdateApi {
    @GET("api/appVersion")
    suspend fun getAppVersion(@Query("appId") appId: String): AppVersion
}
