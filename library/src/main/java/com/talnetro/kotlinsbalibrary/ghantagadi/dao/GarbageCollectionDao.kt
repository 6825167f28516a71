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
)

@Dao
interface GarbageCollectionDao {

}
