/*
 * Declares thermostat UI callbacks that pass raw data strings, with a device id for loads and load
 * failures but none for post failures.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

interface ThermostatUICallback {

    fun onDeviceDataLoaded(data: String, id:String)
    fun failedToPost(data: String)
    fun failedToLoadData(data: String, id:String)
    fun thermostatUIClientUnauthorizedCallback(auth: Boolean)
}
