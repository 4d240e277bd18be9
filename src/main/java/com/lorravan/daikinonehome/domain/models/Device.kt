/*
 * Holds one device record: ids, name, model, firmware, creation time and access flags.
 */
package com.lorravan.daikinonehome.domain.models

data class Device(
    val id: String,
    val locationId: String,
    val name: String,
    val model: String,
    val firmwareVersion: String,
    val createdDate: Long,
    val hasOwner: Boolean,
    val hasWrite: Boolean
)
