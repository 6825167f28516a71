/*
 * Retrofit calls that upload garbage collections, one at a time or as a batch. Each answer tells
 * per record whether the server accepted it and, if not, why, and names the record by its local id
 * so the batch sync can delete and archive it.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.api

import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionEntity
import retrofit2.http.*

data class CollectionsRequest(val collections: List<GarbageCollectionEntity>)

/** [id]: the local id of the uploaded record. */
data class CollectionResult(val id: Int, val referenceId: String, val accepted: Boolean, val reason: String?)

interface ScanQrApi {
    @POST("api/collection")
    suspend fun saveCollection(@Body collection: GarbageCollectionEntity): CollectionResult

    @POST("api/collections")
    suspend fun saveCollections(@Body request: CollectionsRequest): List<CollectionResult>
}
