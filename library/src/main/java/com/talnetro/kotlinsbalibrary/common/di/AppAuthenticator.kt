/*
 * OkHttp calls authenticate on the request's own thread, so the DataStore reads and writes are
 * bridged with runBlocking. The refresh goes through TokenApi's plain client, which has no
 * authenticator.
 */
package com.talnetro.kotlinsbalibrary.common.di

import com.talnetro.kotlinsbalibrary.common.api.TokenApi
import com.talnetro.kotlinsbalibrary.common.api.TokenRequest
import com.talnetro.kotlinsbalibrary.common.utils.datastore.SessionDataStore
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import javax.inject.Inject

/** On a 401 of the authorize client, gets a new token through [TokenApi], stores it and retries once. */
class AppAuthenticator @Inject constructor(
    private val sessionDataStore: SessionDataStore,
    private val tokenApi: TokenApi,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // A response that already follows a retry means the renewed token failed too; returning
        // null hands this 401 to the caller instead of looping.
        if (response.priorResponse != null) return null
        val token = runBlocking {
            val refreshToken = sessionDataStore.getRefreshToken()
            // A network error, an unreadable body or a missing token all end as null, which
            // returns the original 401.
            runCatching { tokenApi.refreshToken(TokenRequest(refreshToken)).execute().body()?.token }.getOrNull()
                ?.also { sessionDataStore.saveToken(it) }
        } ?: return null
        return response.request.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
