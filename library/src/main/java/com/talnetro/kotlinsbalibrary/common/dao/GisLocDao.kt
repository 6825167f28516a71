/*
 * Stores GIS points under generated ids. getAll reads every point regardless of user, and delete
 * removes rows matched by the primary key of the entities passed back.
 */
package com.talnetro.kotlinsbalibrary.common.dao

import androidx.room.*

@Entity
data class GisLocEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val userId: String,
    val lat: Double,
    val lng: Double,
    val datetime: String,
    val dutyOn: Boolean,
)

@Dao
interface GisLocDao {
    @Insert
    suspend fun insert(point: GisLocEntity)

    @Query("SELECT * FROM GisLocEntity")
    suspend fun getAll(): List<GisLocEntity>

    @Delete
    suspend fun delete(points: List<GisLocEntity>)
}
