/*
 * Holds an hours and minutes pair as plain integers, with no range checks.
 */
package com.lorravan.daikinonehome.domain.models

data class Time(
    val hours: Int,
    val minutes: Int
)
