/*
 * Lists the settings menu entries in their display order, each tied to a string resource that
 * supplies its visible label.
 */
package com.lorravan.daikinonehome.presentation.ui.settings

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.app.DaikinApp

enum class Setting(var setting: Int) {
    SYSTEM_MODE(R.string.label_system_mode),
    SCHEDULE(R.string.label_schedule),
    AWAY(R.string.label_away),
    COMFORT(R.string.label_comfort),
    AIR_QUALITY(R.string.label_air_quality),
    EFFICIENCY(R.string.label_efficiency),
    CONFIGURATION(R.string.label_configuration);

    /**
     * Looks the label up through DaikinApp.app on every call instead of caching it, so the text
     * follows the current resources.
     */
    override fun toString(): String {
        return DaikinApp.app.getString(setting)
    }

}
