/*
 * Lets the user choose a target humidity range on a HorizontalRangeSeekBar and passes every change
 * to setTargetHumidity on its own fragment-scoped ZoneViewModel.
 */
package com.lorravan.daikinonehome.presentation.ui.settings.comfort

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel
import com.lorravan.daikinonehome.presentation.widgets.HorizontalRangeSeekBar

/**
 * Fragment containing [HorizontalRangeSeekBar] instance for interplay with [ZoneViewModel]
 * to set target humidity range
 */
class TargetHumidityFragment: BaseFragment<ZoneViewModel>() {

    companion object {
        /**
         * Creates a new instance of [TargetHumidityFragment].
         */
        fun newInstance() = TargetHumidityFragment()
    }

    //region Overrides
    override fun getLayoutId() = R.layout.fragment_target_humidity
    override fun getTitle(): String = getString(R.string.title_target_humidity)

    override fun onCreateViewModel() = ViewModelProvider(this).get(ZoneViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener's first argument is ignored. toInt drops the fraction from each float
        // bound, so a range of 45.8 to 60.2 is sent as 45 and 60.
        requireView().findViewById<HorizontalRangeSeekBar>(R.id.vRangeBar).setRangeChangeListener {
            _, humidLow: Float, humidHigh: Float ->
            viewModel.setTargetHumidity(humidLow.toInt(), humidHigh.toInt())
        }
    }
    //endregion
}
