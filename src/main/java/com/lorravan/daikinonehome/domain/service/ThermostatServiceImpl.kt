/*
 * Forwards thermostat device requests to the shared thermostat client and passes that client's
 * results to one optional ThermostatCallback. Construction registers the instance as the client's
 * ThermostatListener, and setThermostatCallback then chooses where results go. Until a callback is
 * set, the null-safe calls drop every result. Indoor temperature is the one request answered
 * directly, as an RxJava Single from the thermostat controller.
 */
package com.lorravan.daikinonehome.domain.service

import com.lorravan.daikinonehome.domain.models.CreateDevice
import com.lorravan.daikinonehome.domain.models.CreateDeviceResponse
import com.lorravan.daikinonehome.domain.models.DeviceResponse
import com.lorravan.daikinonehome.domain.models.Temperature
import com.lorravan.daikinonehome.domain.network.ApiClient
import com.lorravan.daikinonehome.domain.service.interfaces.ThermostatService
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatCallback
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatListener

import io.reactivex.Single

class ThermostatServiceImpl: ThermostatService, ThermostatListener {

	var thermostatListener: ThermostatCallback? = null

	init {
		ApiClient.thermostatClient.thermostatListener = this
	}

	/**
	 * Replaces any earlier callback; passing null stops delivery.
	 */
	override fun setThermostatCallback(thermostatCallback: ThermostatCallback?) {
		this.thermostatListener = thermostatCallback
	}

	override fun getIndoorTemperature(thermostatId: Long): Single<Temperature> {
		return ApiClient.thermostatController.getIndoorTemperature(thermostatId)
	}

	override fun onDeviceCreated(createDeviceResponse: CreateDeviceResponse) {
		this.thermostatListener?.onDeviceCreated(createDeviceResponse)
	}

	override fun onDevicesDeleted(returnResponse: CreateDeviceResponse) {
		this.thermostatListener?.onDevicesDeleted(returnResponse)
	}

	override fun onThermostatsRetrieved(deviceResponse: DeviceResponse) {
		this.thermostatListener?.onDeviceRetrieved(deviceResponse)
	}

	override fun postThermostat(createDevice: CreateDevice) {
		ApiClient.thermostatClient.createDevice(createDevice)
	}

	override fun getThermostats() {
		ApiClient.thermostatClient.getDevices()
	}

	override fun deleteThermostats(list: ArrayList<String>) {
		ApiClient.thermostatClient.clearDevicesForLocation(list)
	}

	override fun deleteThermostats(
		id: String,
		thermostatListener: com.lorravan.daikinonehome.domain.session.interfaces.ThermostatListener
	) {
		// Wraps the single id in a one-element list so the list-taking client call can be reused.
		val list: ArrayList<String> = arrayListOf()
		list.add(id)
		// Unlike the other overloads, this one hands the caller's own listener to the client along
		// with the list.
		ApiClient.thermostatClient.clearDevicesForLocation(list, thermostatListener)
	}

	override fun deleteThermostats(list: ArrayList<String>, locationId: String) {
		ApiClient.thermostatClient.clearDevicesForLocation(list, locationId)
	}

	override fun onUnauthorized(auth: Boolean) {
		this.thermostatListener?.thermostatClientUnauthorizedCallback(auth)
	}
}
