/*
 * Hosts a zone's screens, with a bottom navigation bar that switches between the home, adjust, air
 * quality, schedule and away child fragments. Each tab selection records the item id and opens a
 * newly created fragment for it through openChildFragment. When the view is created, the view
 * model is asked to fetch thermostats in the same home as a fixed thermostat, and then the
 * remembered tab is selected.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.AirQualityFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel
import kotlinx.android.synthetic.main.fragment_zones.*

class ZoneFragment : BaseFragment<ZoneViewModel>() {

    companion object {
        fun newInstance() = ZoneFragment()
    }

    private val thermostat: Thermostat =
        Thermostat(
            "1",
            "1",
            "upstairs"
        )
    override fun getTitle(): String? {
        return "West Park Home"
    }
    override fun getLayoutId() = R.layout.fragment_zones
    private var currentSelectedTabId = R.id.action_home

    // Builds a fresh instance on every call, so a tab's child fragment state is not kept between
    // selections; unknown ids fall back to the indoor screen.
    private fun getFragment(menuItem: MenuItem): BaseFragment<*> {
        return when (menuItem.itemId) {
            R.id.action_home -> IndoorFragment.newInstance()
            R.id.action_adjust -> AdjustFragment.newInstance()
            R.id.action_air_quality -> AirQualityFragment.newInstance()
            R.id.action_schedule -> ScheduleFragment.newInstance()
            R.id.action_away -> AwayFragment.newInstance()
            else -> IndoorFragment.newInstance()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        thermostat?.let { viewModel.fetchThermostatsInSameHomeAs(it) }
        vBottomNavigation.setOnNavigationItemSelectedListener { menuItem ->
            currentSelectedTabId = menuItem.itemId
            openChildFragment(getFragment(menuItem))
            true
        }
        // The remembered id lives on the fragment rather than the view, so a rebuilt view
        // reselects the last chosen tab instead of home; it is not written to savedInstanceState.
        vBottomNavigation.selectedItemId = currentSelectedTabId
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateViewModel() =
        ViewModelProvider(this).get(
            ZoneViewModel::class.java
        )
}
