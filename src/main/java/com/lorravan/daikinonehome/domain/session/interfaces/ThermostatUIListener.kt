/*
 * Declares the listener counterpart of ThermostatUICallback, identical except that onUnauthorized
 * replaces thermostatUIClientUnauthorizedCallback.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

interface ThermostatUIListener {

    fun onDeviceDataLoaded(data: String, id:String)
    fun failedToPost(data: String)
    fun failedToLoadData(data: String, id:String)
    fun onUnauthorized(auth: Boolean)
}
