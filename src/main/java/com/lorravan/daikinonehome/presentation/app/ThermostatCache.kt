/*
 * Keeps thermostats in memory keyed by id, each wrapped in a CacheObject stamped with its last
 * update time. setThermostatList adds or refreshes entries, while update and
 * updateThermostatDataMap change only thermostats already cached. instance() lazily creates one
 * shared cache.
 */
package com.lorravan.daikinonehome.presentation.app

import android.util.Log

import com.lorravan.daikinonehome.domain.models.Thermostat

import org.json.JSONException
import org.json.JSONObject

open class ThermostatCache() {
    // cached thermostats, keyed by thermostat id
    var thermostatList = HashMap<String, CacheObject<Thermostat>>()

    companion object {
        const val TAG = "CacheObject"

        private var thermostatCache: ThermostatCache? = null
        fun instance(): ThermostatCache {
            if (thermostatCache != null) {
                return thermostatCache!!
            }
            thermostatCache = ThermostatCache()
            return thermostatCache!!
        }
    }

    /**
     * For a cached id, this applies the JSON to that thermostat, refreshes its timestamp and
     * returns its stringData. For an unknown id, it logs and returns data unchanged.
     */
    fun update(data: String, id: String):String {
        if (thermostatList[id] != null) {
            val item = thermostatList[id]
            if (item != null) {
                item.obj.setJsonObj(data)
                item.timeUpdate = System.currentTimeMillis()
                Log.i(TAG, "update? id:$id")
                return item.obj.stringData
            }
        } else {
            Log.e(TAG, "update? id:$id")
        }
        return data
    }

    fun setThermostatList(thermostat: Thermostat) {
        if (thermostatList[thermostat.id] == null)
            thermostatList[thermostat.id] =  CacheObject( thermostat)
        else {
            // An existing entry keeps its Thermostat object, and only the timestamp and header are
            // refreshed from the new one.
            thermostatList[thermostat.id]?.timeUpdate = System.currentTimeMillis()
            thermostatList[thermostat.id]?.obj?.updateHeader(thermostat)
        }
    }

    @Throws(JSONException::class)
    fun updateThermostatDataMap(thermostatDataMap: JSONObject, id: String) {
        // Does nothing when the id is not cached.
        thermostatList[id]?.obj?.data = thermostatDataMap
    }

    fun getListOfIds(): ArrayList<Thermostat> {
        // Returns a new list of the cached Thermostat objects in HashMap iteration order, which is
        // unspecified.
        return ArrayList<Thermostat>().apply {
            thermostatList.entries.forEach { thermostats ->
                add(thermostats.value.obj)
            }
        }
    }

}
