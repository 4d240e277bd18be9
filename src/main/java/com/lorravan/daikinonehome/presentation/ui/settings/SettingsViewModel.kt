/*
 * Holds settings state for data binding. Two selection indexes pick display strings out of
 * resource arrays, and each setter notifies binding so the matching getter is read again.
 * getConfigurationOf returns a fixed list of unit details for each system component.
 */
package com.lorravan.daikinonehome.presentation.ui.settings

import android.app.Application

import androidx.databinding.Bindable

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.UnitConfig
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel
import com.lorravan.daikinonehome.presentation.ui.settings.configuration.SystemComponent
import com.lorravan.daikinonehome.presentation.ui.settings.configuration.SystemComponent.*

class SettingsViewModel(application: Application) : ObservableViewModel(application) {
    private val scheduleTemplatesShort: Array<String>
    private val scheduleOverrides: Array<String>

    // Both arrays are read once, at construction, and kept for the view model's lifetime.
    init {
        scheduleTemplatesShort = resources.getStringArray(R.array.schedule_templates_short)
        scheduleOverrides = resources.getStringArray(R.array.schedule_overrides)
    }

    // the numbers passed to notifyPropertyChanged are generated data-binding ids
    var scheduleOverrideIndex: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(21)
        }
    var scheduleTemplateIndex: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }

    // The setters accept any Int unchecked, so an index outside the array makes this getter throw
    // when binding reads it.
    @Bindable
    fun getScheduleTemplate() = scheduleTemplatesShort[scheduleTemplateIndex]

    @Bindable
    fun getScheduleOverride() = scheduleOverrides[scheduleOverrideIndex]

    // The values are hard-coded, not read from a device; a component other than the four listed
    // yields an empty list.
    fun getConfigurationOf(systemComponent: SystemComponent): List<UnitConfig> = when (systemComponent) {
        OUTDOOR -> listOf(UnitConfig("heat pump", "Daikin DSZC180361\n41-32-113-DS221"))
        INDOOR -> listOf(
            UnitConfig("air handler", "Daikin ARUF37C14\n55-99-263-AR103"),
            UnitConfig("heater kit", "25 watt")
        )
        AIR_QUALITY -> listOf(
            UnitConfig("filtration", "HEPA"),
            UnitConfig("humidifier", "bypass")
        )
        // The sensors entry has an empty label, so only its value text carries information.
        SENSORS -> listOf(UnitConfig("", "indoor air quality\nconnected to wi-fi"))
        else -> listOf()
    }
}
