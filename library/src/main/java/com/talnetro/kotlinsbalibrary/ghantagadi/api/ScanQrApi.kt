package com.talnetro.kotlinsbalibrary.ghantagadi.api

import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionEntity
import retrofit2.http.Body
import retrofit2.http.POST

data class CollectionsRequest(val collections: List<GarbageCollectionEntity>)

/** The server's answer to one record of a bulk upload: [id] is the record's local id. */
data class CollectionResult(val id: Int, val referenceId: String, val accepted: Boolean, val reason: String?)

interface ScanQrApi {
    @POST("api/collection")
    suspend fun saveCollection(@Body collection: GarbageCollectionEntity): CollectionResult

    @POST("api/collections")
    suspend fun saveCollections(@Body request: CollectionsRequest): List<CollectionResult>
}
