/*
 * Room table and DAO for dump-yard trips that could not be sent. TripRepository inserts a trip
 * when sending fails offline and deletes each one after the sync sent or archived it.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao

import androidx.room.*

@Entity
data class TripEntity(
    @PrimaryKey(autoGenerate = true) val tripId: Int = 0,
    val dyId: String,
    val vehicleNumber: String,
    val houses: String,
    val dryWeight: Double,
    val wetWeight: Double,
    val startTime: String,
    val endTime: String,
)

@Dao
interface TripDao {
    @Insert
    suspend fun insert(trip: TripEntity)

    @Query("SELECT * FROM TripEntity")
    suspend fun getAll(): List<TripEntity>

    @Query("SELECT COUNT(*) FROM TripEntity")
    suspend fun count(): Int

    // @Delete matches the row by its primary key tripId, so the entity read by getAll is enough.
    @Delete
    suspend fun delete(trip: TripEntity)
}
