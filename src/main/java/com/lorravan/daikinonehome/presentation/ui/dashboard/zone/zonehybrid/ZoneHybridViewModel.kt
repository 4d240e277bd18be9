/*
 * Bridges one thermostat's data from the app-wide thermostat manager into observable state for a
 * zone screen. init stores the id and registers this object as a UI callback, after which the
 * manager pushes results through onDeviceDataLoaded, failedToLoadData, failedToPost or the
 * unauthorized callback. Loaded data is wrapped with its id in a DataMapResponse and published on
 * thermostatDataMap. fromCache fills the same LiveData from the manager's cached thermostat, so it
 * only has effect after init. destroy unregisters the callback and publishes an empty JSON object
 * for the same id.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.lorravan.daikinonehome.domain.models.DataMapResponse
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatUICallback
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Class ZoneHybridViewModel.
 */
class ZoneHybridViewModel(application: Application) : ObservableViewModel(application), ThermostatUICallback {
    init {
        Log.d(TAG, "init")
    }

    /**
     * Time of the last data delivery, first set at construction; onDeviceDataLoaded logs the gap
     * since it and then resets it.
     */
    var time2 = System.currentTimeMillis()
    var failedToPost = ObservableBoolean(false)
    var failedToLoadData = ObservableBoolean(false)
    val currThermostat: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    var thermostatDataMap = MutableLiveData<DataMapResponse>()
    val unauthorized = ObservableBoolean(false)

    override fun onCleared() {
        Log.d(TAG, "onCleared")
        super.onCleared()
    }

    fun init(id: String) {
        currThermostat.value = id
        DaikinApp.thermostatManager.addThermostatUICallback(this, id)
    }

    fun fromCache() {
        // Does nothing until init has set an id, or when the manager has no thermostat for that
        // id; a thermostat with null data publishes a response with null data.
        currThermostat.value?.let {
            DaikinApp.thermostatManager.thermostat(it)?.let { thermostat ->
                val value = DataMapResponse(thermostat.data?.toString(), it)
                thermostatDataMap.value = value
            }
        }
    }

    fun updateThermostatUI(thermostatId: String) {
        Log.i(TAG, "updateThermostatUI")
        DaikinApp.thermostatManager.updateThermostatUI(thermostatId)
    }

    @Throws(JSONException::class)
    fun putDataMap(payload: String, objJava: JSONObject, thermostatId: String) {
        Log.i(TAG, "putDataMap")
        DaikinApp.thermostatManager.updateThermostatData(payload, objJava, thermostatId)
    }

    override fun onDeviceDataLoaded(data: String, id: String) {
        val millis = time2
        // The negated difference is the elapsed milliseconds: a stored 1000 and a current 1600 log
        // 600.
        Log.w(TAG, "onDeviceDataLoaded  TIME:" + (-(millis - System.currentTimeMillis())) + " id:" + id)
        time2 = System.currentTimeMillis()

        val value = DataMapResponse(data, id)
        thermostatDataMap.value = value
    }

    override fun failedToLoadData(data: String, id: String) {
        // These flags are only ever set to true; nothing in this class clears them.
        failedToLoadData.set(true)
    }

    override fun failedToPost(data: String) {
        failedToPost.set(true)
    }

    override fun thermostatUIClientUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    fun destroy() {
        Log.d(TAG, "deinit")
        DaikinApp.thermostatManager.removeThermostatUICallback(this)
        // Runs only if data was published before: observers then get "{}" under the same id, while
        // a never-loaded map stays null.
        thermostatDataMap.value?.let {
            thermostatDataMap.value = DataMapResponse("{}", it.id)
        }
    }

    companion object {
        private const val TAG = "ZoneHybridViewModel"
    }
}
