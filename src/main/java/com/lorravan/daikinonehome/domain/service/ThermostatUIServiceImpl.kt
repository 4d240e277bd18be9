/*
 * Forwards thermostat UI data reads and writes to the shared thermostat UI client and relays that
 * client's load, failure and unauthorized events to one ThermostatUICallback. Construction
 * registers the instance as the client's listener, so the callback should be set before any
 * request is made.
 */
package com.lorravan.daikinonehome.domain.service

import com.lorravan.daikinonehome.domain.network.ApiClient
import com.lorravan.daikinonehome.domain.service.interfaces.ThermostatUIService
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatUICallback
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatUIListener

class ThermostatUIServiceImpl : ThermostatUIService, ThermostatUIListener {
	/**
	 * Because the property is lateinit, any event relayed before setThermostatUICallback runs
	 * throws UninitializedPropertyAccessException.
	 */
	lateinit var thermostatUIListener: ThermostatUICallback

	init {
		ApiClient.thermostatUIClient.thermostatUIListener = this
	}

	override fun setThermostatUICallback(thermostatUICallback: ThermostatUICallback) {
		this.thermostatUIListener = thermostatUICallback
	}

	override fun getDeviceData(deviceId: String) {
		return ApiClient.thermostatUIClient.getDeviceData(deviceId)
	}

	override fun onDeviceDataLoaded(data: String, id: String) {
		this.thermostatUIListener.onDeviceDataLoaded(data, id)
	}

	override fun failedToLoadData(data: String, id: String) {
		this.thermostatUIListener.failedToLoadData(data, id)
	}

	/**
	 * The optional Boolean callback goes to the client unchanged, separately from the failedToPost
	 * relay.
	 */
	override fun putDeviceData(deviceId: String, datamap: String, callback: ((Boolean) -> Unit)?) {
		ApiClient.thermostatUIClient.putDeviceData(deviceId, datamap, callback)
	}

	override fun failedToPost(data: String) {
		this.thermostatUIListener.failedToPost(data)
	}

	override fun onUnauthorized(auth: Boolean) {
		this.thermostatUIListener.thermostatUIClientUnauthorizedCallback(auth)
	}
}
