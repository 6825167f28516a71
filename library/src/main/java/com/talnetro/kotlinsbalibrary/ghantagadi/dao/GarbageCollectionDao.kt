/*
 * Room table of collections saved while offline, waiting for the batch sync. The images and the
 * user id default to empty strings when not given. After the server answers for a record, the sync
 * deletes its row by the local id.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.dao

import androidx.room.*

@Entity
data class GarbageCollectionEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val referenceId: String,
    val garbageType: Int,
    val comment: String,
    val lat: Double,
    val lng: Double,
    val vehicleNumber: String,
    val datetime: String,
    val beforeImage: String = "",
    val afterImage: String = "",
    val userId: String = "",
)

@Dao
interface GarbageCollectionDao {
    @Insert
    suspend fun insert(collection: GarbageCollectionEntity)

    @Query("SELECT * FROM GarbageCollectionEntity")
    suspend fun getAll(): List<GarbageCollectionEntity>

    @Query("SELECT COUNT(*) FROM GarbageCollectionEntity")
    suspend fun count(): Int

    // Deletes by the local id that the server echoes back in each collection result.
    @Query("DELETE FROM GarbageCollectionEntity WHERE id = :id")
    suspend fun delete(id: Int)
}
