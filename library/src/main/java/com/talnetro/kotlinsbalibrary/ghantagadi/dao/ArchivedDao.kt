/*
 * Room table of uploads the server refused, holding the scanned reference, the server's reason and
 * the record's time. The collection and trip syncs insert rows, and the dashboard shows the count
 * in its menu.
 */
package com.talnetro.kotlinsbalibrary.ghantagadi.dao

import androidx.room.*

@Entity
data class ArchivedEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val referenceId: String,
    val reason: String,
    val datetime: String,
)

@Dao
interface ArchivedDao {
    @Insert
    suspend fun insert(archived: ArchivedEntity)

    @Query("SELECT * FROM ArchivedEntity")
    suspend fun getAll(): List<ArchivedEntity>

    @Query("SELECT COUNT(*) FROM ArchivedEntity")
    suspend fun count(): Int
}
