/*
 * Fetches the property types from the server for the dashboard to cache.
 */
package com.talnetro.kotlinsbalibrary.housescanify.repository

import com.talnetro.kotlinsbalibrary.housescanify.api.PropertyTypeApi
import javax.inject.Inject

class PropertyTypeRepository @Inject constructor(
    private val propertyTypeApi: PropertyTypeApi,
) {
    suspend fun getPropertyTypes() = propertyTypeApi.getPropertyTypes()
}
