/*
 * Binds the thermostat dashboard to DaikinApp.thermostatManager, which this view model joins as
 * both thermostat callbacks on creation and leaves in onCleared. Requests go out through the
 * manager (loadThermostats, updateThermostatData), and results come back through the callback
 * methods. Those methods write into observable fields that the UI binds to. loadThermostats must
 * store homeId before the manager replies, because onDeviceDataLoaded reads the manager's list for
 * that id. Setpoint and mode changes are sent as a JSON string for one thermostat id.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.CreateDeviceResponse
import com.lorravan.daikinonehome.domain.models.DeviceResponse
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatCallback
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatUICallback
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel

class ThermostatsViewModel(application: Application) : BaseViewModel(application), ThermostatCallback, ThermostatUICallback {
    /**
     * Unregisters both callbacks so the manager stops calling into a cleared view model; init is
     * where they are added.
     */
    override fun onCleared() {
        DaikinApp.thermostatManager.removeThermostatCallback(this)
        DaikinApp.thermostatManager.removeThermostatUICallback(this)
        super.onCleared()
    }


    var selectedThermostat: ObservableField<Thermostat> = ObservableField()

    val returnedThermostats: ObservableField<ArrayList<Thermostat>> = ObservableField()

    var thermostatAdapterNotifyDataSetChanged: ObservableBoolean= ObservableBoolean()
    var repository : LocationRepository
    val deviceCreatedTimeout : ObservableBoolean
    val getThermostatsError: ObservableField<String>
    val deviceRetrievedTimeout : ObservableBoolean
    val deviceDeletedTimeout : ObservableBoolean
    val thermostats : ObservableField<List<Thermostat>>
    var homeId : String = ""
    val unauthorized: ObservableBoolean

    companion object {
        private const val TAG = "ThermostatsViewModel"
    }

    init {
        Log.i(TAG, "init")
        DaikinApp.thermostatManager.addThermostatCallback(this)
        DaikinApp.thermostatManager.addThermostatUICallback(this)
        val deviceListTmp = ArrayList<Thermostat>()
        val therm = Thermostat("", "", "")
        deviceListTmp.add(therm)
       // Seeds the list from Domain.config.thermostatList so the bindings have data before the
       // first load callback arrives.
       returnedThermostats. set(Domain.config.thermostatList)

        // The database is opened with viewModelScope, and repository wraps its geofences DAO.
        var geofencesDao = DaikinDatabase.getDatabase(application, viewModelScope).geofencesDao()
        repository= LocationRepository(geofencesDao)

        deviceCreatedTimeout = ObservableBoolean(false)
        getThermostatsError = ObservableField()
        deviceRetrievedTimeout = ObservableBoolean(false)
        deviceDeletedTimeout = ObservableBoolean(false)
        thermostats = ObservableField(listOf())
        unauthorized = ObservableBoolean(false)
    }

    /**
     * onCleared does not call this, so the manager's stopPullIfEmpty runs only when a caller
     * invokes destroy.
     */
    fun destroy() {
        DaikinApp.thermostatManager.stopPullIfEmpty()
    }

    /**
     * A statusId of -1 is treated as a timeout, and any other status leaves the state unchanged.
     * ObservableBoolean notifies only when its value changes, so a later timeout raises no new
     * notification while the flag is still true.
     */
    override fun onDeviceCreated(createDeviceResponse: CreateDeviceResponse) {
        if(createDeviceResponse.statusId == -1) {
            deviceCreatedTimeout.set(true)
        }
    }

    /**
     * Picks the outcome by statusCode. For example, 204 replaces the list with the converted
     * devices, 404 publishes the message as an error, and -1 flags a timeout. A code outside those
     * cases, such as 302, changes nothing.
     */
    override fun onDeviceRetrieved(deviceResponse: DeviceResponse) {

        if (deviceResponse.statusCode in 200..299) {
            val list = Thermostat.convertDeviceToThermostat(deviceResponse.deviceList)
            returnedThermostats.set(list)
        } else if (deviceResponse.statusCode in 400..599) {
            getThermostatsError.set(deviceResponse.message)
        } else if (deviceResponse.statusCode == -1) {
            deviceRetrievedTimeout.set(true)
        }
    }

    /**
     * The reload runs whether or not the delete timed out, so the list is refreshed either way.
     */
    override fun onDevicesDeleted(createDeviceResponse: CreateDeviceResponse) {
        if(createDeviceResponse.statusId == -1) {
            deviceDeletedTimeout.set(true)
        }
        DaikinApp.thermostatManager.loadThermostats()
    }

    public fun loadThermostats(homeId:String)
    {
        this.homeId = homeId
     DaikinApp.thermostatManager.loadThermostats()
    }

   /**
    * The auth argument is ignored, so any call sets the flag.
    */
   override fun thermostatClientUnauthorizedCallback(auth: Boolean) {
      unauthorized.set(true)
   }

    /**
     * The data and id arguments are not used; the whole list is read again from the manager for
     * the stored homeId.
     */
    override fun onDeviceDataLoaded(data: String, id:String) {
    val list = DaikinApp.thermostatManager.thermostats(homeId)
        returnedThermostats.set(list)
    }

    override fun failedToLoadData(data: String, id: String) {
        Log.i(TAG, "failedToLoadData id:$id ")
    }

    override fun failedToPost(data: String) {
        Log.i(TAG, "failedToPost data:$data ")

    }

    /**
     * Unlike thermostatClientUnauthorizedCallback, this only logs and leaves unauthorized
     * untouched.
     */
    override fun thermostatUIClientUnauthorizedCallback(auth: Boolean) {
        Log.i(TAG, "thermostatUIClientUnauthorizedCallback auth:$auth ")
    }

    /**
     * Moves the active heating setpoint by signStep(b) on the caller's own Thermostat object, then
     * posts both setpoints.
     */
    fun updateHspActiveHome(itm: Thermostat, b: Boolean){
        itm.hspActive += itm.signStep(b)
        sendDataToServer(itm)
    }

    fun updateCspActiveHome(itm: Thermostat, b: Boolean){
        itm.cspActive += itm.signStep(b)
        sendDataToServer(itm)
    }

    /**
     * Changes itm before building the payload, so the JSON carries the new values. The home
     * setpoints copy the active ones, and control becomes ADJUST. schedOverride is set to 1 only
     * when a schedule is enabled, and geofencingAway is cleared. The payload uses the raw home
     * setpoint values.
     */
    private fun sendDataToServer(itm: Thermostat) {
        itm.hspHome = itm.hspActive
        itm.cspHome = itm.cspActive
        itm.control = Thermostat.Control.ADJUST
        if(itm.schedEnabled){
            itm.schedOverride = 1
        }
        itm.geofencingAway=false
        val data = """
            {"type":"data","data":{
            "cspHome":${itm.rawCspHome},
            "hspHome":${itm.rawHspHome},
            "geofencingAway":${itm.geofencingAway},
            "schedEnabled":${itm.schedEnabled},
            "schedOverride":${itm.schedOverride}
            }}
            """.trimIndent()
            DaikinApp.thermostatManager.updateThermostatData(data,itm.id)
    }


    /**
     * Sends only the mode; the local Thermostat is left unchanged.
     */
    fun setMode(itm: Thermostat, mode: Int) {
        val data = """{"type":"data","data":{"mode":$mode}}"""
        DaikinApp.thermostatManager.updateThermostatData(data,itm.id)

    }

}
