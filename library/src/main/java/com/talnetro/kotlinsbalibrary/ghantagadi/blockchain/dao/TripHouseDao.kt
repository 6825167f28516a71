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

}
