/*
 * Keeps a per-home display order of thermostats, stored in Domain.config.thermostats as JSON that
 * maps each home id to an ordered list of thermostat ids. listByHome filters thermostats to one
 * home and reorders them by a given list or by the saved order. saveListBySequence writes a home's
 * order back into the map. The parsed map is cached in data, and instance() hands out one shared
 * helper.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.connecteddevices

import android.util.Log
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ThermostatDataHelper {
    /**
     * Null until the stored JSON is parsed or a first save creates an empty map.
     */
    private var data: HashMap<String, List<String>>? = null
    private val gson = Gson()

    /**
     *
     * Filters the retrieved thermostats by home and orders them
     * by the given list or, if none is given, by the saved sequence.
     */
    fun listByHome(
        homeId: String,
        retrieved: ArrayList<Thermostat>,
        listThermostats: ArrayList<Thermostat>? = null
    ): ArrayList<Thermostat> {
        val newList: ArrayList<Thermostat> = ArrayList()

        // Get device list from home.
        for(device in retrieved) {
            if (device.homeId == homeId) {
                newList.add(device)
            }
        }

        // Move the thermostats to their positions.
        var itemNum = 0
        // Example: filtered [A,B,C] with order [C,A] moves C from index 2 to 0, giving [C,A,B]. A
        // is already at 1 and stays, and unlisted thermostats follow.
        if (!listThermostats.isNullOrEmpty()) {
            for (thermostat in listThermostats) {
                move(itemNum, thermostat.id, newList)
                itemNum++
            }
        } else {
            // The stored JSON is reparsed on every call; if parsing fails, the error is logged and
            // data keeps its previous value.
            if (Domain.config.thermostats.isNotEmpty()) {
                try {
                    val jsonType = object : TypeToken<HashMap<String, List<String>>>(){}.type
                    data  = gson.fromJson(Domain.config.thermostats, jsonType)
                } catch (t:Throwable) {
                    Log.e(TAG, "JSON READ ERROR", t)
                }
            }

            this.data?.get(homeId)?.let {
                for (thermostatId in it) {
                    move(itemNum, thermostatId, newList)
                    itemNum++
                }
            }
        }

        return newList
    }

    private fun move(itemNum: Int, thermostatId: String, newList: ArrayList<Thermostat>) {
        var index = 0
        newList.iterator().forEach {
            // An id that is not in the list causes no move, yet the caller still advances itemNum.
            if ((it.id == thermostatId) && (index != itemNum)) {
                moveItem(index, itemNum, newList)
                return
            }
            index++
        }
    }

    private fun moveItem(fromIndex: Int, toIndex: Int, thermostats: ArrayList<Thermostat>) {
        // The modulo wraps positions when the order holds more ids than the list has thermostats;
        // with size 3, a toIndex of 4 becomes 1.
        val fromPosition = fromIndex % thermostats.size
        val toPosition = toIndex % thermostats.size

        val thermostat = thermostats[fromPosition]
        thermostats.removeAt(fromPosition)
        thermostats.add(toPosition, thermostat)
    }

    /**
     *
     * Save list according to sequence.
     */
    fun saveListBySequence(homeId: String, thermostats: ArrayList<Thermostat>) {
        val thermostatIds = ArrayList<String>()

        for(device in thermostats) {
            thermostatIds.add(device.id)
        }

        if (data == null && Domain.config.thermostats.isNotEmpty()) {
            try {
                val jsonType = object : TypeToken<HashMap<String, List<String>>>(){}.type
                data = gson.fromJson(Domain.config.thermostats, jsonType)
            } catch (t: Throwable) {
                Log.e(TAG, "JSON READ ERROR", t)
            }
        }

        if (data == null) {
            data = HashMap()
        }

        // Only this home's entry is replaced; other homes' orders are kept and the whole map is
        // written back.
        data!![homeId] = thermostatIds
        Domain.config.thermostats = gson.toJson(data)
    }

    companion object {
        private var _ThermostatDataHelper: ThermostatDataHelper? = null
        const val TAG = "ThermostatDataHelper"

        fun instance(): ThermostatDataHelper {
            if (_ThermostatDataHelper == null) {
                _ThermostatDataHelper = ThermostatDataHelper()
            }

            return _ThermostatDataHelper!!
        }
    }
}
