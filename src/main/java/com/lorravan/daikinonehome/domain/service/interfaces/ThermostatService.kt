/*
 * Declares thermostat operations and extends ThermostatListener, so every implementation is also a
 * listener. getIndoorTemperature returns an RxJava Single keyed by a Long id. The other calls
 * return Unit and pair with the ThermostatCallback set through setThermostatCallback.
 */
package com.lorravan.daikinonehome.domain.service.interfaces

import com.lorravan.daikinonehome.domain.models.CreateDevice
import com.lorravan.daikinonehome.domain.models.Temperature
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatCallback
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatListener
import io.reactivex.Single
import java.util.ArrayList

interface ThermostatService : ThermostatListener {
    fun getThermostats()
    fun postThermostat(createDevice: CreateDevice)
    /**
     * deleteThermostats is overloaded: one id with an explicit listener, or an ArrayList of ids
     * with or without a location id.
     */
    fun deleteThermostats(id: String, thermostatListener: ThermostatListener)
    fun getIndoorTemperature(thermostatId: Long): Single<Temperature>
    fun setThermostatCallback(thermostatCallback: ThermostatCallback?)
    fun deleteThermostats(list: ArrayList<String>, locationId: String)
    fun deleteThermostats(list: ArrayList<String>)
}
