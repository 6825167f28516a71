/*
 * Builds one LoginRequest from the user name, password and employee type string, hands it to
 * LoginApi and returns the API's answer.
 */
package com.talnetro.kotlinsbalibrary.common.repository

import com.talnetro.kotlinsbalibrary.common.api.LoginApi
import com.talnetro.kotlinsbalibrary.common.api.LoginRequest
import javax.inject.Inject

class LoginRepository @Inject constructor(
    private val loginApi: LoginApi,
) {
    suspend fun login(userName: String, password: String, empType: String) =
        loginApi.login(LoginRequest(userName, password, empType))
}
