/*
 * Room table whose DAO inserts a row, reads all rows in no set order and deletes one.
 */
package com.talnetro.kotlinsbalibrary.housescanify.dao

import androidx.room.*

@Entity
data class EmpGcEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val referenceId: String,
    val propertyTypeId: Int,
    val qrImage: String,
    val propertyImage: String,
    val datetime: String,
    val userId: String,
)

@Dao
interface EmpGcDao {
    @Insert
    suspend fun insert(gc: EmpGcEntity)

    @Query("SELECT * FROM EmpGcEntity")
    suspend fun getAll(): List<EmpGcEntity>

    // Room matches the row to delete by its primary key id alone.
    @Delete
    suspend fun delete(gc: EmpGcEntity)
}
