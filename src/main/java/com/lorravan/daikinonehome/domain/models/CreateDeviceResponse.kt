package com.lorravan.daikinonehome.domain.models

/**
 * Carries a device id and message, and a caller may leave out statusId and locationId to take
 * their defaults.
 */
data class CreateDeviceResponse(
    val id: String,
    val message: String,
    val statusId: Int = 0,
    val locationId: String = ""
)
