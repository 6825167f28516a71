/*
 * Fetches user details from UserDetailsApi; the login and details view models save the answer in
 * UserDetailsDao.
 */
package com.talnetro.kotlinsbalibrary.common.repository

import com.talnetro.kotlinsbalibrary.common.api.UserDetailsApi
import javax.inject.Inject

class UserDetailsRepository @Inject constructor(
    private val userDetailsApi: UserDetailsApi,
) {
    suspend fun getUserDetails() = userDetailsApi.getUserDetails()
}
