/*
 * Declares domain-level thermostat callbacks. Created and deleted devices both arrive as
 * CreateDeviceResponse and retrieved devices as DeviceResponse, alongside an unauthorized flag.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.CreateDeviceResponse
import com.lorravan.daikinonehome.domain.models.DeviceResponse

interface ThermostatCallback {
    fun onDeviceCreated(createDeviceResponse: CreateDeviceResponse)
    fun onDevicesDeleted(createDeviceResponse: CreateDeviceResponse)
    fun thermostatClientUnauthorizedCallback(auth: Boolean)
    fun onDeviceRetrieved(deviceResponse: DeviceResponse)
}
