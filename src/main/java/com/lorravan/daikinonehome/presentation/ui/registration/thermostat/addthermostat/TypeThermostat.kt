/*
 * Thermostat kinds. The fragment saves the ordinal as its selection.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat

enum class TypeThermostat {
    PLUS, LITE
}
