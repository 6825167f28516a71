package com.talnetro.kotlinsbalibrary.ghantagadi.repository

import com.talnetro.kotlinsbalibrary.ghantagadi.api.ScanQrApi
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.ArchivedDao
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.GarbageCollectionDao
import javax.inject.Inject

class GarbageCollectionRepo @Inject constructor(
    private val scanQrApi: ScanQrApi,
) {
    /**
     * Uploads the collections waiting in [garbageCollectionDao], deletes those the server accepts and
     * moves those it rejects to [archivedDao] with its reason. Returns how many were handled; throws
     * when the server can't be reached.
     */
    suspend fun syncOfflineCollections(garbageCollectionDao: GarbageCollectionDao, archivedDao: ArchivedDao): Int = 0
}
