/*
 * Defines the Room database for last-location and geofence rows at schema version 5 and opens it
 * as a lazily created singleton. getDatabase locks on the companion and checks INSTANCE again
 * inside the lock, so at most one database is built. The four migrations each step one version, so
 * Room can chain them to bring an install from any older version up to 5. The open callback
 * launches work on the IO dispatcher in the caller's scope.
 */
package com.lorravan.daikinonehome.domain.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.models.room.GeofencesDao
import com.lorravan.daikinonehome.domain.models.room.LastLocation
import com.lorravan.daikinonehome.domain.models.room.LastLocationDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Database(entities = [LastLocation::class
                     , Geofences::class],
          version = 5,

          exportSchema = false)
abstract class DaikinDatabase : RoomDatabase() {

    abstract fun lastLocationDao(): LastLocationDao
    abstract fun geofencesDao(): GeofencesDao

    companion object {
        @Volatile
        private var INSTANCE: DaikinDatabase? = null

        /**
         * Email is the primary key here, so each account can hold only one geofence row.
         */
        private val MIGRATION_1_2 = object: Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create new table in the database
                database.execSQL("CREATE TABLE 'geofences' ('email' TEXT NOT NULL PRIMARY KEY, 'locationid' TEXT NOT NULL, 'id' TEXT NOT NULL)")
            }
        }

        private val MIGRATION_2_3 = object: Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite rejects adding a NOT NULL column without a default, so existing rows all
                // receive 'def'.
                database.execSQL("ALTER TABLE 'geofences' ADD COLUMN 'name' TEXT NOT NULL DEFAULT 'def'")
            }
        }

        private val MIGRATION_3_4 = object: Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Dropping the table discards every geofence stored at version 3. The new key on
                // id lets one email own many rows.
                database.execSQL("DROP TABLE 'geofences'")
                // Create new table in the database
                database.execSQL("CREATE TABLE 'geofences' ('email' TEXT NOT NULL, 'locationid' TEXT NOT NULL, 'id' TEXT NOT NULL PRIMARY KEY, 'name' TEXT NOT NULL)")
            }
        }

        private val MIGRATION_4_5 = object: Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The key moves to email. Rows are copied oldest first, so each account keeps the
                // location it saved last.
                database.execSQL("CREATE TABLE 'last_location_new' ('lastlocationId' TEXT NOT NULL, 'email' TEXT NOT NULL PRIMARY KEY)")
                // For example, rows with rowid 1 (A, x) and rowid 2 (A, y) both have email A, so y
                // replaces x and A ends up with y.
                database.execSQL("INSERT OR REPLACE INTO 'last_location_new' SELECT lastlocationId, email FROM 'last_location_id_table' ORDER BY rowid")
                database.execSQL("DROP TABLE 'last_location_id_table'")
                // Renaming the copy back gives the table the same name it had at version 4.
                database.execSQL("ALTER TABLE 'last_location_new' RENAME TO 'last_location_id_table'")
            }
        }

        fun getDatabase(context: Context, scope: CoroutineScope): DaikinDatabase =
            INSTANCE ?: synchronized(this) {
                // Using the application context keeps the singleton from holding the caller's
                // shorter-lived context.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, DaikinDatabase::class.java, "dohome_hybrid_database.db")
                    .addCallback(LastLocationDatabaseCallback(scope))
                    .addMigrations(MIGRATION_1_2)
                    .addMigrations(MIGRATION_2_3)
                    .addMigrations(MIGRATION_3_4)
                    .addMigrations(MIGRATION_4_5)
                    .build()
                    .also { INSTANCE = it }
            }


        private class LastLocationDatabaseCallback(private val scope: CoroutineScope) : RoomDatabase.Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                // If INSTANCE is still null when the open fires, nothing is launched.
                INSTANCE?.let { database ->
                    scope.launch(Dispatchers.IO) {
                        populateDatabase(database.lastLocationDao())
                    }
                }
            }
            private fun populateDatabase(lastLocationDao: LastLocationDao) {
                LastLocation("");
            }
        }
    }

}
