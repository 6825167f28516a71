/*
 * Fetches the property types, decoded straight into the Room entity that caches them.
 */
package com.talnetro.kotlinsbalibrary.housescanify.api

import com.talnetro.kotlinsbalibrary.housescanify.dao.PropertyTypeEntity
import retrofit2.http.GET

interface PropertyTypeApi {
    @GET("api/emp/propertyTypes")
    suspend fun getPropertyTypes(): List<PropertyTypeEntity>
}
