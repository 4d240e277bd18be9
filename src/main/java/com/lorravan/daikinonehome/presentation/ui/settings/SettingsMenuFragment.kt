/*
 * Shows the settings menu: every Setting entry, in declaration order, fills a RecyclerView through
 * SettingsAdapter. A click on a row looks up its entry by position and opens that entry's screen
 * with openFragment.
 */
package com.lorravan.daikinonehome.presentation.ui.settings

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.systemmode.SystemModeFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel
import com.lorravan.daikinonehome.presentation.ui.settings.Setting.*
import com.lorravan.daikinonehome.presentation.ui.settings.airquality.AirQualitySettingsFragment
import com.lorravan.daikinonehome.presentation.ui.settings.comfort.ComfortFragment
import com.lorravan.daikinonehome.presentation.ui.settings.configuration.ConfigurationSettingsFragment
import com.lorravan.daikinonehome.presentation.ui.settings.efficiency.EfficiencyFragment
import com.lorravan.daikinonehome.presentation.ui.settings.schedule.ScheduleSettingsFragment
import com.lorravan.daikinonehome.presentation.ui.utils.ItemClickSupport

class SettingsMenuFragment : BaseFragment<CreateAccountViewModel>() {

    companion object {
        fun newInstance() = SettingsMenuFragment()
    }

    /**
     * Created once per fragment instance and reused if the view is recreated; because it wraps
     * Setting.values(), row positions match the enum's declaration order.
     */
    private val settingsAdapter = SettingsAdapter(Setting.values())

    override fun onCreateViewModel() = ViewModelProviders.of(this).get(CreateAccountViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.vSettings).adapter = settingsAdapter
        initListeners()
    }

    private fun initListeners() {
        // The view!! call holds only while the fragment view exists, which is why initListeners is
        // called from onViewCreated; calling it before the view is created or after it is
        // destroyed throws.
        ItemClickSupport.addTo(view!!.findViewById<RecyclerView>(R.id.vSettings))
            .setOnItemClickListener { position: Int, _: View ->
                when (settingsAdapter.getItem(position)) {
                    // AWAY has no branch and falls into the empty else, so tapping that row opens
                    // nothing.
                    SYSTEM_MODE -> openFragment(SystemModeFragment.newInstance())
                    COMFORT -> openFragment(ComfortFragment.newInstance())
                    SCHEDULE -> openFragment(ScheduleSettingsFragment.newInstance())
                    CONFIGURATION -> openFragment(ConfigurationSettingsFragment.newInstance())
                    AIR_QUALITY -> openFragment(AirQualitySettingsFragment.newInstance())
                    EFFICIENCY -> openFragment(EfficiencyFragment.newInstance())
                    else -> {
                    }
                }
            }
    }

    override fun getLayoutId() = R.layout.fragment_settings_menu

    /**
     * The title is a fixed literal, not a string resource, so it does not change with the locale.
     */
    override fun getTitle() = "West Park Home"
}
