/*
 * Pairs an integer set point with a mode string, defaulting to 0 and a loading label.
 */
package com.lorravan.daikinonehome.domain.models

data class Temperature(
    val setPoint: Int = 0,
    val mode: String = "loading…"
)
