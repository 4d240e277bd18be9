/*
 * Air quality bands with their label and color resources; byValue picks a band from an index
 * number.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.lorravan.daikinonehome.R

/**
 * Air quality index bands. maxValue is the highest index value in the band.
 */
enum class Aqi(val maxValue: Int, @StringRes val titleId: Int, @ColorRes val colorId: Int) {
    GOOD(50, R.string.label_aqi_good, R.color.aqi_good),
    MODERATE(100, R.string.label_aqi_moderate, R.color.aqi_moderate),
    UNHEALTHY_FOR_SENSITIVE(150, R.string.label_aqi_unhealthy_for_sensitive, R.color.aqi_unhealthy_for_sensitive),
    UNHEALTHY(200, R.string.label_aqi_unhealthy, R.color.aqi_unhealthy),
    VERY_UNHEALTHY(300, R.string.label_aqi_very_unhealthy, R.color.aqi_very_unhealthy),
    HAZARDOUS(Int.MAX_VALUE, R.string.label_aqi_hazardous, R.color.aqi_hazardous);

    companion object {
        /**
         * Returns the first band whose maxValue is at least aqi, which relies on the bands being
         * in ascending order. For example, 120 passes GOOD and MODERATE and lands in
         * UNHEALTHY_FOR_SENSITIVE. Zero or negative values give GOOD, and HAZARDOUS catches
         * everything above 300.
         */
        fun byValue(aqi: Int): Aqi = values().first { aqi <= it.maxValue }
    }
}
