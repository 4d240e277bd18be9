/*
 * Shows the air quality details layout under its own title, with a view model scoped to this
 * fragment; it has no other behaviour.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality

import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel

/**
 * Screen with 'Air quality' details.
 */

class AirQualityDetailsFragment : BaseFragment<ZoneViewModel>() {

    companion object {
        fun newInstance() = AirQualityDetailsFragment()
    }

    override fun getLayoutId() = R.layout.fragment_air_quality_details

    override fun getTitle(): String = getString(R.string.title_air_quality)

    /**
     * The provider is built from the fragment itself, so this view model instance is not the one
     * the activity-scoped circulation screens use.
     */
    override fun onCreateViewModel(): ZoneViewModel =
        ViewModelProvider(this).get(ZoneViewModel::class.java)

}
