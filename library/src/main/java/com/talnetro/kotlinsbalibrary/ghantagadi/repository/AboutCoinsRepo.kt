/*
 * Repository passing the coin explanation call straight to its Retrofit service; network and HTTP
 * errors reach the caller unchanged.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.AboutCoinsWebService
import javax.inject.Inject

class AboutCoinsRepo @Inject constructor(
    private val api: AboutCoinsWebService,
) {
    suspend fun getAboutCoins() = api.getAboutCoins()
}
