package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.AboutCoinsWebService
import javax.inject.Inject

class AboutCoinsRepo @Inject constructor(
    private val aboutCoinsWebService: AboutCoinsWebService,
) {
    suspend fun getAboutCoins() = aboutCoinsWebService.getAboutCoins()
}
