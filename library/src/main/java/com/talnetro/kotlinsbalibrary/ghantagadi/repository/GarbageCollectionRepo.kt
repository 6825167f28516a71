package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.*
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.*
import javax.inject.Inject

class GarbageCollectionRepo @Inject constructor(
    private val scanQrApi: ScanQrApi,
) {
    suspend fun saveCollection(collection: GarbageCollectionEntity) = scanQrApi.saveCollection(collection)

    /** Sends the waiting collections, archiving those refused; throws when offline. */
    suspend fun syncOfflineCollections(garbageCollectionDao: GarbageCollectionDao, archivedDao: ArchivedDao): Int {
        val waiting = garbageCollectionDao.getAll().associateBy { it.id }
        if (waiting.isEmpty()) return 0
        for (result in scanQrApi.saveCollections(CollectionsRequest(waiting.values.toList()))) {
            if (!result.accepted) {
                archivedDao.insert(ArchivedEntity(
                    referenceId = result.referenceId,
                    reason = result.reason.orEmpty(),
                    datetime = waiting[result.id]?.datetime.orEmpty(),
                ))
            }
            garbageCollectionDao.delete(result.id)
        }
        return waiting.size
    }
}
