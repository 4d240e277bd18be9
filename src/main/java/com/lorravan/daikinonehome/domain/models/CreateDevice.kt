package com.lorravan.daikinonehome.domain.models

/**
 * Pairs a location id with an integer code.
 */
data class CreateDevice(
    val locationId: String,
    val code: Int
)
