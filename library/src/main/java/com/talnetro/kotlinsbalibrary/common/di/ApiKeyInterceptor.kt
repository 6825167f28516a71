package com.talnetro.kotlinsbalibrary.common.di

import com.talnetro.kotlinsbalibrary.common.MyApplication
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the rewards server's API key with every rewards call. */
class ApiKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("ApiKey", MyApplication.REWARDS_API_KEY).build())
}
