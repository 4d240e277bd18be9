/*
 * Passes geofence saves, deletes and lookups straight to GeofencesDao, by row, by id, for every
 * row, or for one account email. Writes suspend, while getGeofences blocks its caller.
 */
package com.lorravan.daikinonehome.domain.database

import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.models.room.GeofencesDao

class LocationRepository(private val geofencesDao: GeofencesDao) {
    suspend fun insert(geofence: Geofences) {
        geofencesDao.insert(geofence)
    }

    suspend fun delete(geofence: Geofences) {
        geofencesDao.delete(geofence)
    }

    suspend fun deleteGeofence(id: String){
        geofencesDao.deleteById(id)
    }

    fun getGeofences(email: String): List<Geofences> {
        // Throws NullPointerException when the DAO returns null instead of a list.
        return geofencesDao.getGeofences(email)!!
    }

    suspend fun clearGeofences() {
        geofencesDao.deleteGeofences()
    }

    suspend fun clearGeofencesForAccount(email: String) {
        geofencesDao.deleteGeofencesForAccount(email)
    }
}
