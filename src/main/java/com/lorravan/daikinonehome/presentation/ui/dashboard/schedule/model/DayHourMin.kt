/*
 * Holds a point within a week as day, hour and minute, with Sunday as day zero; now() reads the
 * device's current local time into that same form.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model

import java.util.Calendar

class DayHourMin(
    @JvmField val dayOfWeek: Int = 0, // 0 is sunday
    @JvmField val hourOfDay: Int = 0,
    @JvmField val minuteOfHour: Int = 0
) {
    companion object {
        fun now(): DayHourMin {
            val instance = Calendar.getInstance()
            return DayHourMin(
                instance.get(Calendar.DAY_OF_WEEK) - 1, // day 1 is Sunday
                instance.get(Calendar.HOUR_OF_DAY),
                instance.get(Calendar.MINUTE)
            )
        }
    }
}
