/*
 * Shows the air quality settings screen. One row opens the circulate-air screen and another opens
 * a single-choice fan speed dialog. The dialog starts at the view model's fanSpeedIndex, and its
 * OK callback writes the chosen position back, so the next opening preselects it. An info item is
 * added to the options menu.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.airquality

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.circulation.CirculateAirFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel
import com.lorravan.daikinonehome.presentation.ui.dialog.SingleChoiceDialogFragment
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView

class AirQualitySettingsFragment : BaseFragment<ZoneViewModel>() {

    companion object {
        fun newInstance() = AirQualitySettingsFragment()
    }

    /**
     * ViewModelProvider(this) scopes the ZoneViewModel to this fragment, so fanSpeedIndex lives as
     * long as this fragment and is not shared with other fragments.
     */
    override fun onCreateViewModel() = ViewModelProvider(this).get(ZoneViewModel::class.java)

    override fun getTitle() = getString(R.string.label_air_quality)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, and the info item would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ArrowTextView>(R.id.vCirculateAir).setOnClickListener {
            openFragment(CirculateAirFragment.newInstance())
        }
        view.findViewById<ArrowTextView>(R.id.vFanSpeed).setOnClickListener {
            val fragment = SingleChoiceDialogFragment.newInstance(
                R.string.dialog_title_fan_speed,
                R.array.fan_speeds,
                viewModel.fanSpeedIndex
            )
            // The position is the chosen row of R.array.fan_speeds and is stored as is.
            fragment.setOkCallback { position: Int -> viewModel.fanSpeedIndex = position }
            showDialogFragment(fragment)
        }
    }

    override fun getLayoutId() = R.layout.fragment_air_quality_settings
}
