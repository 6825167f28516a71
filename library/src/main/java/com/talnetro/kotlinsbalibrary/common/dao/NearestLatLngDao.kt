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
}
