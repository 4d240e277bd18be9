/*
 * Holds a named time span with a value range, with every field defaulted.
 */
package com.lorravan.daikinonehome.domain.models

data class EventItem(
    val name: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val minValue: Int = 0,
    val maxValue: Int = 1,
): ITemplateItem
