/*
 * Pairs a unit type string with a model string, both required.
 */
package com.lorravan.daikinonehome.domain.models

data class UnitConfig(
    val type: String,
    val model: String
)
