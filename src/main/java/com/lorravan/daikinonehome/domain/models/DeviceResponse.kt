/*
 * Wraps a status code and message around a list of devices.
 */
package com.lorravan.daikinonehome.domain.models

data class DeviceResponse(
    val statusCode: Int,
    val message: String,
    val deviceList: ArrayList<Device>
)
