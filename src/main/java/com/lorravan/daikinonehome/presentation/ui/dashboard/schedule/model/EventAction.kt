/*
 * Pairs each schedule event action with a range chart bar type, in both directions.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.schedule.model

import com.lorravan.daikinonehome.presentation.widgets.RangeChart

enum class EventAction(val barType: RangeChart.BarType) {
    SET_TEMPERATURE(RangeChart.BarType.DATA),
    TURN_SYSTEM_OFF(RangeChart.BarType.GAP);

    companion object {
        /**
         * This when covers both bar types, so a new bar type must be mapped here too.
         */
        fun of(barType: RangeChart.BarType): EventAction = when (barType) {
            RangeChart.BarType.DATA -> SET_TEMPERATURE
            RangeChart.BarType.GAP -> TURN_SYSTEM_OFF
        }
    }
}
