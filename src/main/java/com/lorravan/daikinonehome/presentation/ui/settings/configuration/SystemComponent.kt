/*
 * Lists the system components shown in the configuration menu, each paired with the string
 * resource for its label.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.configuration

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.app.DaikinApp

enum class SystemComponent(var nameResId: Int) {
    THERMOSTAT(R.string.label_thermostat),
    OUTDOOR(R.string.label_outdoor),
    INDOOR(R.string.label_indoor),
    AIR_QUALITY(R.string.label_air_quality),
    SENSORS(R.string.label_sensors),
    ZONES(R.string.label_zones),
    REMINDERS(R.string.label_reminders);

    /**
     * Looks up the label through the application object on every call instead of caching it.
     */
    override fun toString(): String {
        return DaikinApp.app.getString(nameResId)
    }
}
