/*
 * Wraps the last-location DAO for the dashboard. lastLocationId is bound once, at construction, to
 * the email then stored in Domain.config, so Domain.initializeSession must run first.
 */
package com.lorravan.daikinonehome.domain.database

import androidx.lifecycle.LiveData
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.room.LastLocation
import com.lorravan.daikinonehome.domain.models.room.LastLocationDao

class DashboardRepository (private val lastLocationDao: LastLocationDao) {
    val lastLocationId: LiveData<String> = lastLocationDao.getLastLocation(Domain.config.getStoredEmail())

    suspend fun insert(lastLocation: LastLocation) {
        lastLocationDao.insert(lastLocation)
    }

    fun delete() {
        lastLocationDao.deleteAll()
    }
}
