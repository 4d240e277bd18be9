/*
 * Maps each mode offered in the picker to its icon, its label string and the domain mode sent when
 * it is picked. data() resolves the label and builds the adapter row.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats

import android.content.res.Resources
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Thermostat

enum class Mode(private val r: Int, private val nameRes: Int, private val code: Thermostat.Mode) {
    OFF(R.drawable.ic_mode_off, R.string.mode_off, Thermostat.Mode.OFF),
    AUTO(R.drawable.ic_mode_auto_off_m, R.string.mode_auto, Thermostat.Mode.AUTO),
    HEAT(R.drawable.ic_mode_heat_m, R.string.mode_heat, Thermostat.Mode.HEAT),
    COOL(R.drawable.ic_mode_cool_off, R.string.mode_cool, Thermostat.Mode.COOL),
    EMERGENCY_HEAT(R.drawable.ic_mode_emergency_heat_off, R.string.mode_emergency_heat,
        Thermostat.Mode.EMERGENCY_HEAT),
    /**
     * Shares the AUTO icon and domain mode, so picking it selects AUTO under a different label.
     */
    MASTER_CONTROLLED(R.drawable.ic_mode_auto_off_m, R.string.mode_master_controlled,
        Thermostat.Mode.AUTO);

    fun data(resources: Resources, isMaster: Boolean = false) =
        ModeAdapter.Data(r, resources.getString(nameRes), code, isMaster)
}
