/*
 * Caches the server's property types; REPLACE lets a refresh overwrite names by id, and reads come
 * back in id order.
 */
package com.talnetro.kotlinsbalibrary.housescanify.dao

import androidx.room.*

@Entity
data class PropertyTypeEntity(
    @PrimaryKey val id: Int,
    val name: String,
)

@Dao
interface PropertyTypeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(types: List<PropertyTypeEntity>)

    @Query("SELECT * FROM PropertyTypeEntity ORDER BY id")
    suspend fun getAll(): List<PropertyTypeEntity>
}
