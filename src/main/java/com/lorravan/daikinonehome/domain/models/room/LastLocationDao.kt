/*
 * Room access to the last location saved for each account. The read returns LiveData, so observers
 * get each change. Inserts replace the row keyed by email, and deleteAll clears the rows of every
 * account.
 */
package com.lorravan.daikinonehome.domain.models.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LastLocationDao {
    @Query("SELECT lastlocationId FROM last_location_id_table where email=:email collate nocase")
    fun getLastLocation(email : String): LiveData<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(lastLocation: LastLocation)

    @Query("DELETE FROM last_location_id_table")
    fun deleteAll()
}
