/*
 * Wraps the app's private SharedPreferences file, exposing the geofence hint flag, user email and
 * stored homes JSON as delegated properties that read and write it directly.
 */
package com.lorravan.daikinonehome.presentation.app

import android.content.Context
import android.content.SharedPreferences

import com.lorravan.daikinonehome.domain.delegates.BooleanPreference
import com.lorravan.daikinonehome.domain.delegates.StringPreference
import com.google.android.gms.location.Geofence

class Config(context: Context) {
    companion object {
        private const val SHARED_PREFS_NAME = "daikinPreferences"
        private const val KEY_GEOFENCE_HINT_SHOWN = "geofenceHintShown"
        private const val KEY_USER_EMAIL = "userEmail"
        private const val KEY_HOMES_JSON = "homesjson"
    }

    private val prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)

    var geofenceHintShown by BooleanPreference(prefs, KEY_GEOFENCE_HINT_SHOWN, false)
    var userEmail by StringPreference(prefs, KEY_USER_EMAIL, "")
    /**
     * Held only in memory, so it starts empty for each new Config and clear() leaves it untouched.
     */
    var activeGeofenceList:ArrayList<Geofence> = arrayListOf()
    var storedHomesJson by StringPreference(prefs, KEY_HOMES_JSON, "")

    fun clear() {
        // Removes every stored key, after which the delegates return their defaults.
        prefs.edit().clear().apply()
    }
}
