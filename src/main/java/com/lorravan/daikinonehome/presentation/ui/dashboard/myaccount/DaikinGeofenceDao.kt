/*
 * Declares insert, delete and lookup-by-tag operations for DaikinGeofence values.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

interface DaikinGeofenceDao {

    fun insert(geofence: DaikinGeofence)

    fun delete(geofence: DaikinGeofence)

    fun getGeofence(tag: String): DaikinGeofence
}
