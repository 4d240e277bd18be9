/*
 * Names the two readings, temperature and humidity, that views show.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality

enum class QualityIndex {
    TEMPERATURE,
    HUMIDITY
}
