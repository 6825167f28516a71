/*
 * Room table of house codes scanned since the last dump-yard trip, with the scan time, kept in
 * insert order by the generated id.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao

import androidx.room.*

@Entity
data class TripHouseEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val houseId: String,
    val datetime: String,
)

@Dao
interface TripHouseDao {
    @Insert
    suspend fun insert(house: TripHouseEntity)

    // Ordered by id so the first row gives the trip's start time and the last the cut-off for
    // deleteUpTo.
    @Query("SELECT * FROM TripHouseEntity ORDER BY id")
    suspend fun getAll(): List<TripHouseEntity>

    // Deletes only rows up to the last one read, so houses added while a trip closes stay for the
    // next trip.
    @Query("DELETE FROM TripHouseEntity WHERE id <= :lastId")
    suspend fun deleteUpTo(lastId: Int)

    @Query("DELETE FROM TripHouseEntity")
    suspend fun deleteAll()
}
