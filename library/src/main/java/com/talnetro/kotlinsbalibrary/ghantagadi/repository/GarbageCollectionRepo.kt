package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.*
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.*
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

class GarbageCollectionRepo @Inject constructor(
    private val scanQrApi: ScanQrApi,
) {
    suspend fun saveCollection(collection: GarbageCollectionEntity) = scanQrApi.saveCollection(collection)

    /** Sends the waiting collections, archiving those refused; throws when offline. */
    suspend fun syncOfflineCollections(garbageCollectionDao: GarbageCollectionDao, archivedDao: ArchivedDao): Int = syncLock.withLock {
        val waiting = garbageCollectionDao.getAll().associateBy { it.id }
        if (waiting.isEmpty()) return@withLock 0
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
        waiting.size
    }

    private companion object {
        /** The dashboard, the sync screen and the location service sync; one at a time, so none is sent twice. */
        val syncLock = Mutex()
    }
}
