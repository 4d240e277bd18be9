/*
 * Immutable value holding one home's address, time zone and coordinates.
 */
package com.lorravan.daikinonehome.domain.models

/**
 * Every field has a default, so it can be built with no arguments; hasOwner starts true.
 */
data class HomeLocation(
    val id: String = "",
    val name: String = "",
    val address: String = "",
    val city: String = "",
    val province: String = "",
    val postalCode: String = "",
    val country: String = "",
    val timeZone: String = "",
    val latitude: Float = 0.0f,
    val longitude: Float = 0.0f,
    val hasOwner: Boolean = true,
)
