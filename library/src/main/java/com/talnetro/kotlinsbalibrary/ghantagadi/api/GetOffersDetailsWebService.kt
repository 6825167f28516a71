/*
 * Retrofit call fetching one deal's offer details as a single string map, chosen by the deal id.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.api

import retrofit2.http.GET
import retrofit2.http.Query

interface GetOffersDetailsWebService {
    @GET("offer")
    suspend fun getOffer(@Query("dealId") dealId: String): Map<String, String>
}
