/*
 * Derives a numeric control value from the schedule, override and geofencing fields of a
 * thermostat JSON map and writes it back into the same object. It also provides helpers that log
 * those fields. setControl changes its argument in place, so callers see the added control key on
 * the object they passed in.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone

import android.util.Log
import org.json.JSONException
import org.json.JSONObject

object ControlUtil {
    @Throws(JSONException::class)
    fun setControl(thermostatDataMapTempAsJSON: JSONObject) {
        // getBoolean and getInt throw JSONException when a key is missing or cannot be converted,
        // so all three fields must be present.
        val scheduleEnable = thermostatDataMapTempAsJSON.getBoolean("schedEnabled")
        val awayMode = thermostatDataMapTempAsJSON.getBoolean("geofencingAway")
        val schedOverride = thermostatDataMapTempAsJSON.getInt("schedOverride")
        var control = 1
        // An override of 1 wins and gives 0. Otherwise schedule off and away off give 0, schedule
        // off and away on give 1, schedule on and away off give 2, and both on give 0. For
        // example, schedEnabled true, geofencingAway false and schedOverride 0 yield 2.
        control = if (schedOverride == 1 || (!scheduleEnable && !awayMode)) 0 else if (!scheduleEnable && awayMode) 1 else if (scheduleEnable && !awayMode) 2 else 0
        thermostatDataMapTempAsJSON.put("control", control)
    }

    const val JSON_CONTROL = "control"
    const val JSON_SCHEDENABLED = "schedEnabled"
    const val JSON_SCHEDOVERRIDE = "schedOverride"
    const val JSON_GEOFENCINGAWAY = "geofencingAway"

    fun checkAndLog(TAG: String, SecTAG: String = "", thermostatDataMapTempAsJSON: JSONObject, varStr : String){
        // opt returns null for an absent key, so a missing field is skipped rather than logged.
        thermostatDataMapTempAsJSON.opt(varStr)?.let {
            LogToFile.saveLogData(TAG, "$SecTAG $varStr   $it ")
            Log.v(TAG, "$SecTAG $varStr   $it  ")
        }
    }

    fun logControl(TAG: String, SecTAG: String = "", thermostatDataMapTempAsJSON: JSONObject) {
        try {
            checkAndLog(TAG, SecTAG, thermostatDataMapTempAsJSON, ControlUtil.JSON_SCHEDENABLED)
            checkAndLog(TAG, SecTAG, thermostatDataMapTempAsJSON, ControlUtil.JSON_GEOFENCINGAWAY)
            checkAndLog(TAG, SecTAG, thermostatDataMapTempAsJSON, ControlUtil.JSON_CONTROL)
            Log.v(TAG, "$SecTAG Update")
        } catch (t: Throwable) {
            Log.e(TAG, "logControl:", t)
        }
    }
}
