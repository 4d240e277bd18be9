/*
 * Request body naming a mobile device for geofencing and whether it is home.
 */
package com.lorravan.daikinonehome.domain.models

data class CreateGeofencingMobileDevice(
    val name: String?,
    val isHome: Boolean
)
