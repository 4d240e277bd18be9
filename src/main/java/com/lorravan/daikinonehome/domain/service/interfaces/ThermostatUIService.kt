/*
 * Reads and writes device data by device id and also extends ThermostatUIListener. putDeviceData
 * accepts an optional Boolean completion lambda, null by default.
 */
package com.lorravan.daikinonehome.domain.service.interfaces

import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatUICallback
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatUIListener

interface ThermostatUIService: ThermostatUIListener {
    fun getDeviceData(deviceId: String)
    fun putDeviceData(deviceId: String, datamap:String, callback: ((deviceResponse: Boolean)->Unit)? = null)
    fun setThermostatUICallback(thermostatUICallback : ThermostatUICallback)
}
