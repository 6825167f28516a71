/*
 * Room storage for the place picked for each house that is waiting for upload, with one row per
 * reference id.
 */
package com.talnetro.kotlinsbalibrary.housescanify.dao

import androidx.room.*

@Entity
data class EmpHouseOnMapEntity(
    @PrimaryKey val referenceId: String,
    val lat: Double,
    val lng: Double,
)

@Dao
interface EmpHouseOnMapDao {
    // REPLACE keeps one place per house: a second insert with the same reference id overwrites the
    // first.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(place: EmpHouseOnMapEntity)

    // Returns null when no place was saved for the house.
    @Query("SELECT * FROM EmpHouseOnMapEntity WHERE referenceId = :referenceId")
    suspend fun get(referenceId: String): EmpHouseOnMapEntity?

    @Query("SELECT COUNT(*) FROM EmpHouseOnMapEntity")
    suspend fun count(): Int

    @Query("DELETE FROM EmpHouseOnMapEntity WHERE referenceId = :referenceId")
    suspend fun delete(referenceId: String)
}
