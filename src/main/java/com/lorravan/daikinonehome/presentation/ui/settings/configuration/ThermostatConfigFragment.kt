/*
 * Shows the thermostat configuration screen by inflating its own layout, taking its title from the
 * thermostat label string and getting a ZoneViewModel from ViewModelProvider.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.configuration

import androidx.lifecycle.ViewModelProvider

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel

class ThermostatConfigFragment : BaseFragment<ZoneViewModel>() {
    companion object {
        fun newInstance() = ThermostatConfigFragment()
    }

    /**
     * The fragment itself is the owner, so the view model is kept across configuration changes but
     * is not shared with other screens.
     */
    override fun onCreateViewModel() = ViewModelProvider(this).get(ZoneViewModel::class.java)

    override fun getTitle() = getString(R.string.label_thermostat)

    override fun getLayoutId() = R.layout.fragment_thermostat_config

}
