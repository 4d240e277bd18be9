/*
 * Declares one callback per operation, each taking only an access token string. The method called,
 * not its argument, tells which device, password or location operation the token belongs to.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

interface RefreshTokenCallback {
    fun createDeviceRefreshCallback(accessToken: String)
    fun updateUserPasswordRefreshCallback(accessToken: String)
    fun forgotPasswordRefreshCallback(accessToken: String)

    //****************devices*****************
    fun getDevicesCallback(accessToken: String)
    fun deleteDeviceCallback(accessToken: String)
    //****************end devices*****************

    //****************locations*****************
    fun getLocationsCallback(accessToken: String)
    fun getLocationDetailsCallback(accessToken: String)
    fun deleteLocationCallback(accessToken: String)
    /**
     * Sits in the locations group even though its name refers to an owner-name update.
     */
    fun updateOwnerNameCallback(accessToken: String)
    fun replaceLocationCallback(accessToken: String)
    //****************end locations******************
}
