/*
 * Indoor zone screen: a thermostat dropdown, a system-mode control and a range display fed from a
 * fragment-scoped ZoneViewModel. Picking a thermostat updates currentThermostat. Tapping the
 * system-mode view hands navigation to SystemModeFragment through the base class. bindOnChange
 * copies the comfort range into vMode once, when the view is created.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.systemmode.SystemMode
import com.lorravan.daikinonehome.presentation.ui.dashboard.systemmode.SystemModeFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel
import kotlinx.android.synthetic.main.fragment_indoor.*

class IndoorFragment : BaseFragment<ZoneViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_indoor
    }

    override fun onCreateViewModel(): ZoneViewModel {
        return ViewModelProvider(this).get(ZoneViewModel::class.java)
    }

    override fun updateTitle() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vDropdown.setOnItemSelectedListener { _, itemId, _ ->
            when (itemId) {
                // These two ids are handled as no-ops; every other id is treated as a thermostat
                // pick.
                R.id.item_away_on_all_zones,
                R.id.item_learn_more -> {
                }
                else -> onThermostatSelected(itemId)
            }
        }
        vSystemMode.setOnClickListener {
            replaceParentFragment(SystemModeFragment.newInstance())
        }

        bindOnChange()
    }

    private fun bindOnChange() {
        val systemMode = viewModel.systemMode.get()
        // A null system mode leaves vMode's range at whatever values it already holds.
        if (systemMode != null) {
            if (systemMode == SystemMode.OFF) {
                // No comfort range while the system is off
                vMode.rangeMinValue = -1f
                vMode.rangeMaxValue = -1f
            } else {
                vMode.rangeMinValue = viewModel.comfortMinValue.get().toFloat()
                vMode.rangeMaxValue = viewModel.comfortMaxValue.get().toFloat()
            }
        }
    }

    private fun onThermostatSelected(@IdRes thermostatId: Int) {
        // thermostatId is not used, and the last thermostat in the list is chosen whatever was
        // picked. A null list sets null, and an empty list makes last() throw
        // NoSuchElementException.
        viewModel.currentThermostat.set(viewModel.thermostats.get()?.last())
    }

    companion object {
        fun newInstance(): IndoorFragment {
            return IndoorFragment()
        }
    }
}
