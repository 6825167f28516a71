/*
 * Queues location fixes: pending returns every row of one user, and delete removes rows matched by
 * generated id, so only rows that were read and then uploaded go.
 */
package com.talnetro.kotlinsbalibrary.common.dao

import androidx.room.*

@Entity
data class LocationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val userId: String,
    val lat: Double,
    val lng: Double,
    val datetime: String,
)

@Dao
interface LocationDao {
    @Insert
    suspend fun insert(location: LocationEntity)

    @Query("SELECT * FROM LocationEntity WHERE userId = :userId")
    suspend fun pending(userId: String): List<LocationEntity>

    @Delete
    suspend fun delete(locations: List<LocationEntity>)
}
