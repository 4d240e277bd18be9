/*
 * Room queries for saved geofences. Reads and per-account deletes match email case-insensitively.
 * Inserts replace any row with the same request id, and the single-row deletes remove by entity or
 * by request id. deleteGeofences empties the table for every account at once.
 */
package com.lorravan.daikinonehome.domain.models.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GeofencesDao {
    /**
     * Only the location id and request id columns are selected here.
     */
    @Query("SELECT geofenceLocationId,requestId FROM geofence_list where email=:email collate nocase")
    fun getGeofences(email: String): List<Geofences>?

    @Query("DELETE FROM geofence_list")
    fun deleteGeofences()

    @Query("DELETE FROM geofence_list WHERE email=:email collate nocase")
    fun deleteGeofencesForAccount(email: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(geofence: Geofences)

    @Delete
    suspend fun delete(geofence: Geofences)

    @Query("DELETE FROM geofence_list WHERE requestId=:id")
    suspend fun deleteById(id: String)
}
