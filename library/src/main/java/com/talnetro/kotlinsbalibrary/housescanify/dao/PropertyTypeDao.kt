package com.talnetro.kotlinsbalibrary.housescanify.dao

import androidx.room.*

@Entity
data class PropertyTypeEntity(
    @PrimaryKey val id: Int,
    val name: String,
)

@Dao
interface PropertyTypeDao {

}
