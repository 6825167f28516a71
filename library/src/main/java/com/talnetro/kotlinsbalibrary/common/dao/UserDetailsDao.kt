/*
 * Holds user details keyed by userId. insert replaces a row with the same id, and getUser returns
 * one row by LIMIT 1 with no ordering, or null when the table is empty.
 */
package com.talnetro.kotlinsbalibrary.common.dao

import androidx.room.*

@Entity
data class UserDetailsEntity(
    @PrimaryKey val userId: String,
    val name: String,
    val empCode: String,
    val mobile: String,
    val address: String,
    val empType: String,
)

@Dao
interface UserDetailsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: UserDetailsEntity)

    @Query("SELECT * FROM UserDetailsEntity LIMIT 1")
    suspend fun getUser(): UserDetailsEntity?

    @Query("DELETE FROM UserDetailsEntity")
    suspend fun deleteAll()
}
