/*
 * A Room row for a geofence saved per account; the request id is the primary key, so inserting a
 * known id replaces that row.
 */
package com.lorravan.daikinonehome.domain.models.room

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "geofence_list")
data class Geofences (
    @ColumnInfo(name = "email") val email: String?,
    @ColumnInfo(name = "geofenceLocationId") val locationid: String,
    @PrimaryKey @NonNull @ColumnInfo(name = "requestId") val id: String,
    @ColumnInfo(name = "locationName") val name: String?
)
