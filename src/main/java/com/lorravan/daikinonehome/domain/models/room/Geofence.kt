/*
 * A Room table row linking a geofence request id, its primary key, to a location id; locId
 * defaults to empty.
 */
package com.lorravan.daikinonehome.domain.models.room

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "geofence_table")
class Geofence(
    @ColumnInfo(name = "locationId") val locationid: String,
    @PrimaryKey @NonNull @ColumnInfo(name = "requestId") val id: String,
    @ColumnInfo(name = "locId") val locId : String = ""
)
