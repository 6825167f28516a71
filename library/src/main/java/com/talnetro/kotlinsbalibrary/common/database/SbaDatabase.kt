/*
 * Declares the Room database, schema version 1, with twelve entity tables and one DAO accessor for
 * each; Room generates the implementations. AppModule builds it once and also stores it in
 * instance, so code outside injection, such as GisLocationService and the tests' db helper,
 * reaches the same database.
 */
package com.talnetro.kotlinsbalibrary.common.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.talnetro.kotlinsbalibrary.common.dao.*
import com.talnetro.kotlinsbalibrary.ghantagadi.blockchain.dao.*
import com.talnetro.kotlinsbalibrary.ghantagadi.dao.*
import com.talnetro.kotlinsbalibrary.housescanify.dao.*

@Database(
    entities = [
        UserDetailsEntity::class, LocationEntity::class, NearestLatLngEntity::class, GisLocEntity::class,
        UserTravelLocEntity::class, GarbageCollectionEntity::class, ArchivedEntity::class,
        TripEntity::class, TripHouseEntity::class, EmpGcEntity::class, EmpHouseOnMapEntity::class,
        PropertyTypeEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class SbaDatabase : RoomDatabase() {
    abstract fun userDetailsDao(): UserDetailsDao
    abstract fun locationDao(): LocationDao
    abstract fun nearestLatLngDao(): NearestLatLngDao
    abstract fun gisLocDao(): GisLocDao
    abstract fun userTravelLocDao(): UserTravelLocDao
    abstract fun garbageCollectionDao(): GarbageCollectionDao
    abstract fun archivedDao(): ArchivedDao
    abstract fun tripDao(): TripDao
    abstract fun tripHouseDao(): TripHouseDao
    abstract fun empGcDao(): EmpGcDao
    abstract fun empHouseOnMapDao(): EmpHouseOnMapDao
    abstract fun propertyTypeDao(): PropertyTypeDao

    // Null until AppModule builds the database; @Volatile makes that write visible to the IO
    // threads that read it later.
    companion object {
        /** The app's one database, for GisLocationService's upload of offline collections. */
        @Volatile
        var instance: SbaDatabase? = null
    }
}
