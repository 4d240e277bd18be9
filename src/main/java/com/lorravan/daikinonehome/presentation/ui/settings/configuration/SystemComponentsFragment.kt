/*
 * Shows every SystemComponent as a clickable RecyclerView list and turns a tap into navigation.
 * The adapter receives the enum values in declaration order when the fragment is constructed. The
 * list is attached once the view exists, and ItemClickSupport maps a tapped position back to its
 * component to pick the next fragment.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.configuration

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel
import com.lorravan.daikinonehome.presentation.ui.settings.SettingsAdapter
import com.lorravan.daikinonehome.presentation.ui.utils.ItemClickSupport

/**
 * Fragment instance visualizing system components provided by [SystemComponent] enumeration
 * list acting as a system settings menu
 */
class SystemComponentsFragment: BaseFragment<HomeViewModel>() {

    companion object {
        /**
         * Creates a new instance of [SystemComponentsFragment].
         */
        fun newInstance() = SystemComponentsFragment()
    }

    /**
     * values() returns a new array in declaration order, with THERMOSTAT first and REMINDERS last.
     */
    private val settingsAdapter = SettingsAdapter(SystemComponent.values())

    //region Overrides
    override fun getLayoutId() = R.layout.fragment_system_components
    override fun getTitle(): String = getString(R.string.label_system_components)

    override fun onCreateViewModel() = ViewModelProvider(this).get(HomeViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.vSystemComponents).adapter = settingsAdapter
        initListeners()
    }
    //endregion

    //region Private methods
    /**
     * Initializes the item click listener to support navigation for system components
     */
    private fun initListeners() {
        ItemClickSupport.addTo(requireView().findViewById(R.id.vSystemComponents))
                .setOnItemClickListener { i, _ ->
                    val systemComponent = (settingsAdapter.getItem(i) as SystemComponent)
                    // THERMOSTAT, ZONES and REMINDERS each open a screen of their own. The other
                    // four, OUTDOOR, INDOOR, AIR_QUALITY and SENSORS, all go to
                    // UnitConfigFragment, which receives the tapped component as its argument; for
                    // example, tapping AIR_QUALITY falls through to the else branch.
                    val fragment = when (systemComponent) {
                        SystemComponent.THERMOSTAT -> ThermostatConfigFragment.newInstance()
                        SystemComponent.ZONES -> ZonesConfigFragment.newInstance()
                        SystemComponent.REMINDERS -> RemindersConfigFragment.newInstance()
                        else -> UnitConfigFragment.newInstance(systemComponent)
                    }
                    openFragment(fragment)
                }
    }
    //endregion
}
