/*
 * Fetches the details of the user whose token the call carries.
 */
package com.talnetro.kotlinsbalibrary.common.api

import com.talnetro.kotlinsbalibrary.common.dao.UserDetailsEntity
import retrofit2.http.GET

interface UserDetailsApi {
    @GET("api/userDetails")
    suspend fun getUserDetails(): UserDetailsEntity
}
