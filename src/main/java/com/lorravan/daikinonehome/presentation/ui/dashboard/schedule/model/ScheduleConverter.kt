/*
 * Converts between week points and chart x positions counted in hours from the start of Sunday,
 * while y values pass between Int and Float unchanged.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model

import com.lorravan.daikinonehome.presentation.widgets.XYConverter
import kotlin.math.roundToInt

object ScheduleConverter : XYConverter<DayHourMin, Int> {

    override fun toY(y: Int): Float {
        return y.toFloat()
    }

    override fun fromX(x: Float): DayHourMin {
        val fullHours = x.toInt()
        val day = (fullHours / 24) % 7
        val hour = fullHours % 24
        // Example: x = 49.5 gives day 2, hour 1 and minute 30.
        val minute = (x % 1 * 60).roundToInt()
        return DayHourMin(day, hour, minute)
    }

    override fun toX(x: DayHourMin): Float {
        return x.dayOfWeek * 24f + x.hourOfDay + x.minuteOfHour / 60f
    }

    override fun fromY(y: Float): Int {
        return y.toInt()
    }
}
