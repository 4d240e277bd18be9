/*
 * Chooses what to open when a thermostat is selected, for callers that are either fragments or
 * activities. Both public entry points hand their own fragment manager and an open-fragment
 * callback to one shared check. An offline thermostat gets a dialog whose join button opens Wi-Fi
 * setup for its home. Any other status opens the zone screen for that home and thermostat.
 */
package com.lorravan.daikinonehome.presentation.util

import androidx.fragment.app.FragmentManager
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.ui.base.BaseActivity
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.Dialog3
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneHybridFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi.ConfigureWiFiFragment

object ThermostatUtils {

    fun <V: BaseViewModel> checkStateAndOpen(baseFragment: BaseFragment<V>, thermostat: Thermostat) {
        checkSao(thermostat, baseFragment.childFragmentManager) { baseFragment.openFragment(it, true) }
    }

    fun checkStateAndOpen(baseActivity: BaseActivity, thermostat: Thermostat) {
        checkSao(thermostat, baseActivity.supportFragmentManager) { baseActivity.openFragment(it, true) }
    }

    private fun checkSao(
        thermostat: Thermostat,
        childFragmentManager: FragmentManager,
        openFragment: (fragment: BaseFragment<*>) -> Unit,
    ) {
        if (thermostat.statusOfData == Thermostat.StatusData.THERMOSTAT_OFFLINE) {
            // Offline ONEPLUS models get no dialog and no navigation, so the call does nothing.
            if (thermostat.model != "ONEPLUS") {
                val dialogLite = Dialog3()
                dialogLite.joinNowButton = {
                    openFragment(
                        ConfigureWiFiFragment.newInstance(
                            thermostat.homeId
                        )
                    )
                }
                dialogLite.show(childFragmentManager, "dialog_lite")
            }
        } else {
            // Any status other than offline opens the zone screen.
            val fragment = ZoneHybridFragment.newInstance(thermostat.homeId, thermostat.id)
            openFragment(fragment)
        }
    }
}
