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

}
