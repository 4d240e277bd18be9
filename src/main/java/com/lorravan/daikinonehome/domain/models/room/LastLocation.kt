package com.lorravan.daikinonehome.domain.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorravan.daikinonehome.domain.Domain

@Entity(tableName = "last_location_id_table")
data class LastLocation(@ColumnInfo(name = "lastlocationId") var lastLocationId: String) {
    /**
     * Filled from the stored email when the object is built, so the row belongs to the signed-in
     * account. It is the key, so each account keeps one row: the location saved last.
     */
    @PrimaryKey @ColumnInfo(name = "email") var email: String = Domain.config.getStoredEmail()
}
