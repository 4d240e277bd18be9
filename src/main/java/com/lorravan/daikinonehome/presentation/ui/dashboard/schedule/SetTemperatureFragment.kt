/*
 * Lets the user pick a temperature range and, when Apply is tapped, writes it into the
 * ScheduleViewModel shared with the other schedule screens and goes back. Because the view model
 * comes from the activity, the previous screen sees the new min and max, and formattedTemp updates
 * through its change notifications.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.schedule

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_set_temperature.*

class SetTemperatureFragment : BaseFragment<ScheduleViewModel>() {

    ///////////////////////////////////////////////////////////////////////////
    // LAYOUT

    override fun getLayoutId() = R.layout.fragment_set_temperature

    override fun getTitle() = getString(R.string.label_set_temp)

    ///////////////////////////////////////////////////////////////////////////
    // VIEWMODEL

    override fun onCreateViewModel() = ViewModelProvider(requireActivity()).get(ScheduleViewModel::class.java)

    ///////////////////////////////////////////////////////////////////////////
    // SETUP

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // layout
        vApply.setOnClickListener {
            // The range bar's values are copied only on Apply, so leaving another way keeps the
            // old range.
            viewModel.minTemp = vRangeBar.rangeMinValue
            viewModel.maxTemp = vRangeBar.rangeMaxValue
            // Called after both values are stored, so the previous screen already has them when it
            // shows again.
            backPressed()
        }
    }

    companion object {
        fun newInstance() = SetTemperatureFragment()
    }
}
