/*
 * Room table and insert-only DAO for device locations with a timestamp; this DAO offers no query
 * to read them back.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.dao

import androidx.room.*

@Entity
data class UserTravelLocEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val lat: Double,
    val lng: Double,
    val datetime: String,
)

@Dao
interface UserTravelLocDao {
    @Insert
    suspend fun insert(location: UserTravelLocEntity)
}
