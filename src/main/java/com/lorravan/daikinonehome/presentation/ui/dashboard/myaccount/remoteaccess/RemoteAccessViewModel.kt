/*
 * Loads a home's thermostats from DaikinApp.thermostatManager and publishes them through an
 * observable field that the fragment watches. It sends dealer access levels one thermostat at a
 * time. Between init and destroy it is registered as a UI callback, so loaded device data
 * republishes the list.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.remoteaccess

import android.app.Application
import androidx.databinding.ObservableField
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatUICallback
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel

class RemoteAccessViewModel(application: Application) : BaseViewModel(application), ThermostatUICallback {

    override fun thermostatUIClientUnauthorizedCallback(auth: Boolean) {

    }

    /**
     * This is the last snapshot read. setAllThermostatsToRemoteAccess iterates over it, so it does
     * nothing until thermostatList has run.
     */
    var list: ArrayList<Thermostat>? = null
    val thermostats = ObservableField<List<Thermostat>?>(emptyList())

    fun thermostatList(homeId: String) {
        this.list = DaikinApp.thermostatManager.thermostats(homeId)
        this.thermostats.set(this.list)
        // notifyChange makes observers run even when set was given the same list instance.
        this.thermostats.notifyChange()

    }
    fun init(){
        DaikinApp.thermostatManager.addThermostatUICallback(this)
    }

    fun destroy(){
        DaikinApp.thermostatManager.removeThermostatUICallback(this)
    }

    fun putDealerAccess(dealerAccess: Int, thermostatId: String, callback: ((Boolean) -> Unit)? = null) {
        DaikinApp.thermostatManager.putDealerAccess(dealerAccess, thermostatId, callback)
    }

    /**
     * One request is sent per thermostat in the home, and the same callback is handed to each of
     * them.
     */
    fun setAllThermostatsToRemoteAccess(duration: Int, homeId: String, callback: ((Boolean) -> Unit)? = null) {
        list?.let {
            for (thermostat in it) {
                if (thermostat.homeId == homeId)
                    putDealerAccess(duration, thermostat.id, callback)
            }
        }
        // The list is read again right after the requests are sent, before any replies arrive.
        thermostatList(homeId)
    }

    override fun onDeviceDataLoaded(data: String, id: String) {
        // This republishes the cached list rather than reading it again from the manager.
        this.thermostats.set(list)
        this.thermostats.notifyChange()
    }

    override fun failedToLoadData(data: String, id: String) {

    }

    override fun failedToPost(data: String) {

    }
}
