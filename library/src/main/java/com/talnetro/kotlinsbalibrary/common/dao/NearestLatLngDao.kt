/*
 * Caches reference points keyed by referenceId. insertAll replaces a point whose id already
 * exists, getPoint gives null for an unknown id, and deleteAll empties the cache.
 */
package com.talnetro.kotlinsbalibrary.common.dao

import androidx.room.*

@Entity
data class NearestLatLngEntity(
    @PrimaryKey val referenceId: String,
    val lat: Double,
    val lng: Double,
)

@Dao
interface NearestLatLngDao {
    @Query("SELECT * FROM NearestLatLngEntity WHERE referenceId = :referenceId")
    suspend fun getPoint(referenceId: String): NearestLatLngEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(points: List<NearestLatLngEntity>)

    @Query("SELECT * FROM NearestLatLngEntity")
    suspend fun getAll(): List<NearestLatLngEntity>

    @Query("DELETE FROM NearestLatLngEntity")
    suspend fun deleteAll()
}
