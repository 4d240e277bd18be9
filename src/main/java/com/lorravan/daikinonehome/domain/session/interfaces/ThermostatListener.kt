/*
 * Declares the listener counterpart of ThermostatCallback. onThermostatsRetrieved receives the
 * DeviceResponse, onUnauthorized replaces thermostatClientUnauthorizedCallback, and deletion still
 * reports a CreateDeviceResponse.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.CreateDeviceResponse
import com.lorravan.daikinonehome.domain.models.DeviceResponse

interface ThermostatListener {
    fun onUnauthorized(auth: Boolean)
    fun onDeviceCreated(createDeviceResponse: CreateDeviceResponse)
    fun onThermostatsRetrieved(deviceResponse: DeviceResponse)
    fun onDevicesDeleted(returnResponse: CreateDeviceResponse)
}
