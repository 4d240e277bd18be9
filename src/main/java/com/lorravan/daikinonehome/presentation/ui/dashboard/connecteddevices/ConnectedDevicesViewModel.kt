/*
 * Keeps the connected-devices screen in step with thermostat and geofence events. It registers
 * itself as a callback on construction and removes both registrations in onCleared. Each response
 * is sorted by its status value: 200 to 299 means success, 400 to 599 means error, and -1 means
 * timeout. The result is written into observable fields that bound views read. A deleted
 * mobile-device geofence is also removed from the local geofence table, and clearing a home's last
 * thermostat clears that home's geofence record.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.connecteddevices

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.CreateDeviceResponse
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.DeviceResponse
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.session.interfaces.GeofenceCallback
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatCallback
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.HomeGeofence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConnectedDevicesViewModel(application: Application) :
    BaseViewModel(application), ThermostatCallback, GeofenceCallback {

    val deviceCreatedTimeout : ObservableBoolean
    val deviceList          : ObservableField<ArrayList<Thermostat>>
    val deviceListRetrieveTimeout : ObservableBoolean
    val thermostatDeleted : ObservableField<String>
    val thermostatDeletionError : ObservableField<String>
    val thermostatDeletionTimeout : ObservableBoolean

    /**
     * Reset to false on every non-error geofence response, so it reflects only whether the latest
     * one carried the retrieval message.
     */
    private var mGeofencesRetrieved = ObservableBoolean(false)

    /**
     * Raised by both unauthorized callbacks regardless of their auth argument, and never cleared
     * here.
     */
    val unauthorized = ObservableBoolean(false)

    private var homeGeofence : HomeGeofence?
    val errorOnGeofenceCreated: ObservableField<String>

    var repository: LocationRepository

    init {
        Log.d(TAG, "init")

        DaikinApp.thermostatManager.addThermostatCallback(this)
        // If the session or its geofence service is null at this point, nothing is registered and
        // geofence events never reach this view model.
        Domain.session?.geofenceService?.addGeofenceCallback(this)

        val dao = DaikinDatabase.getDatabase(application, viewModelScope).geofencesDao()

        repository = LocationRepository(dao)

        val context = this.getContext()
        // Stays null when getContext returns null, in which case the geofence removal in
        // geofencesClearedForThermostatCallBack is skipped.
        homeGeofence = context?.let {
            HomeGeofence(it)
        }

        this.deviceCreatedTimeout = ObservableBoolean(false)
        this.deviceList           = ObservableField()
        this.deviceListRetrieveTimeout  = ObservableBoolean(false)
        this.thermostatDeleted    = ObservableField()
        this.thermostatDeletionError  = ObservableField()
        this.thermostatDeletionTimeout = ObservableBoolean(false)
        errorOnGeofenceCreated = ObservableField("")
    }

    override fun onCleared() {
        Log.d(TAG, "onCleared")

        Domain.session?.geofenceService?.removeGeofenceCallback(this)
        DaikinApp.thermostatManager.removeThermostatCallback(this)
        super.onCleared()
    }

    /**
     * Only sends the request; the list arrives later through onDeviceRetrieved, and nothing
     * happens without a session.
     */
    fun loadThermostats() {
        Domain.session?.thermostatService?.getThermostats()
    }

    override fun onDeviceCreated(createDeviceResponse: CreateDeviceResponse) {
        if (createDeviceResponse.statusId == -1)
            deviceCreatedTimeout.set(true)
    }

    override fun onDeviceRetrieved(deviceResponse: DeviceResponse) {
        // Example: status 204 replaces deviceList with the converted thermostats, 503 changes
        // nothing, and -1 flags a retrieval timeout.
        if (deviceResponse.statusCode in 200..299) {
            this.deviceList.set(Thermostat.convertDeviceToThermostat(deviceResponse.deviceList))
        } else if (deviceResponse.statusCode in 400..599) {
            // Server errors are not reported here.
        } else if (deviceResponse.statusCode == -1) {
            this.deviceListRetrieveTimeout.set(true)
        }
    }

    override fun onDevicesDeleted(createDeviceResponse: CreateDeviceResponse) {
        // Success and error both pass the server message on to the UI; only -1 is treated as a
        // timeout, and it carries no message.
        if (createDeviceResponse.statusId in 200..299) {
            this.thermostatDeleted.set(createDeviceResponse.message)
        } else if (createDeviceResponse.statusId in 400..599) {
            this.thermostatDeletionError.set(createDeviceResponse.message)
        } else if (createDeviceResponse.statusId == -1) {
            this.thermostatDeletionTimeout.set(true)
        }
    }

    override fun onGeofenceCreated(cR: CreateLocationResponse) {
         // An id from 400 to 599, or the string "-1", counts as an error and exposes its message;
         // any other id is checked against the message texts below.
         if (cR.id.toInt() in 400..599 || cR.id == "-1")  {
             errorOnGeofenceCreated.set(cR.message)

         } else {
             mGeofencesRetrieved.set(false)

             if (cR.message.contains("Geofences retrieved.")) {
                 mGeofencesRetrieved.set(true)
             }

             if (cR.message.contains("Geofence mobile device deleted")) {
                 Log.d("geocheckdb", "callback ")
                 cR.geofence?.let {
                     // The local delete runs on the IO dispatcher within viewModelScope, so it is
                     // cancelled if the view model is cleared first.
                     viewModelScope.launch(Dispatchers.IO) {
                         Log.d("dbcheck", it.id)
                         repository.deleteGeofence(it.id)
                     }
                 }
             }
         }
     }

    private fun geofencesClearedForThermostatCallBack(hId : String) {
        homeGeofence?.remove(hId)
        // Marks the stored home as having no geofence and persists the change through
        // insertHomeUpdate.
        Domain.config.getHome(hId).apply {
            this.hasGeofence = false
            Domain.config.insertHomeUpdate(this)
        }
    }

    fun clearThermostat(homeId : String, thermostat : Thermostat, len: Int) {
        // The home's geofence is cleared only when len is 1, and this happens before the manager
        // clears the thermostat.
        if (len == 1) {
            geofencesClearedForThermostatCallBack(homeId)
        }
        DaikinApp.thermostatManager.clearThermostat(thermostat)
    }

    override fun geofenceUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    override fun thermostatClientUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    companion object {
        const val TAG = "ConnectedDevicesVM"
    }
}
