/*
 * Builds the air quality menu: a dropdown of temperature and humidity toggles that controls what
 * the indoor and outdoor air quality views show, plus links to the circulation, settings and
 * details screens. The toggle states live in the view model's observable flags. The dropdown is
 * first filled from those flags and the views are synced to them. Later, selecting an item writes
 * the flag and updates both views. The circulation and settings screens replace the parent
 * fragment, while the details screen is opened through the parent.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.airquality.circulation.CirculateAirFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid.ZoneViewModel
import com.lorravan.daikinonehome.presentation.ui.settings.SettingsMenuFragment
import com.lorravan.daikinonehome.presentation.widgets.AirQualityView
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownAdapter
import com.lorravan.daikinonehome.presentation.widgets.dropdown.DropdownView

/**
 * Screen with 'Air quality' menu.
 */

class AirQualityFragment : BaseFragment<ZoneViewModel>() {

    companion object {
        fun newInstance() = AirQualityFragment()
    }

    override fun getLayoutId() = R.layout.fragment_air_quality

    /**
     * Left empty so showing this screen leaves the current title unchanged.
     */
    override fun updateTitle() {
        // no-op
    }

    /**
     * Scoped to this fragment instance, so the toggle flags start fresh for each new instance.
     */
    override fun onCreateViewModel(): ZoneViewModel =
        ViewModelProvider(this).get(ZoneViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the temperature and humidity items change state here; any other item id, such as
        // learn more, falls through the when and does nothing.
        view.findViewById<DropdownView>(R.id.vDropdown).setOnItemSelectedListener { _, itemId, isSelected ->
            when (itemId) {
                R.id.item_humidity -> {
                    viewModel.isHumidityEnabled.set(isSelected)
                    updateUi(itemId, isSelected)
                }
                R.id.item_temperature -> {
                    viewModel.isTemperatureEnabled.set(isSelected)
                    updateUi(itemId, isSelected)
                }
            }
        }
        // The adapter is installed after the listener, and the widgets are then synced from the
        // stored flags.
        buildDropdownMenu()

        initUi()

        initListeners()
    }

    /**
     * Both air quality views are disabled for display only; their content is still driven by
     * updateUi.
     */
    private fun initUi() {
        with(requireView()) {
            findViewById<AirQualityView>(R.id.vIndoor).isEnabled = false
            findViewById<AirQualityView>(R.id.vOutdoor).isEnabled = false
        }
    }

    private fun initListeners() {

        requireView().findViewById<ArrowTextView>(R.id.vCirculateAir).setOnClickListener {
            replaceParentFragment(CirculateAirFragment.newInstance())
        }

        requireView().findViewById<ArrowTextView>(R.id.vSettings).setOnClickListener {
            replaceParentFragment(SettingsMenuFragment.newInstance())
        }

        // The cast is safe-call, so if the parent is not a BaseFragment the tap does nothing.
        requireView().findViewById<LinearLayout>(R.id.vQualityLayout).setOnClickListener {
            (parentFragment as? BaseFragment<*>)?.openFragment(AirQualityDetailsFragment.newInstance())
        }
    }

    /**
     * The item order (temperature, humidity, spacer, learn more) sets the menu layout, and each
     * toggle starts checked from its view model flag.
     */
    private fun buildDropdownMenu() {
        val isTemperatureChecked = viewModel.isTemperatureEnabled.get()
        val isHumidityChecked = viewModel.isHumidityEnabled.get()

        val adapter = DropdownAdapter.Builder()
            .addToggleItem(R.id.item_temperature, getString(R.string.label_temperature), isTemperatureChecked)
            .addToggleItem(R.id.item_humidity, getString(R.string.label_humidity), isHumidityChecked)
            .addEmptyItem()
            .addLabelItem(R.id.item_learn_more, getString(R.string.learn_more), R.drawable.ic_info)
            .build()

        requireView().findViewById<DropdownView>(R.id.vDropdown).setAdapter(adapter)

        // update ui elements
        updateUi(R.id.item_temperature, isTemperatureChecked)
        // Both kinds are pushed at build time so the views match the toggles before any selection,
        // e.g. temperature true and humidity false shows only temperature.
        updateUi(R.id.item_humidity, isHumidityChecked)
    }

    /**
     * Applies one toggle to both the indoor and the outdoor view at once; ids other than the two
     * quality items are ignored.
     */
    private fun updateUi(qualityIndexId: Int, isSelected: Boolean) {
        when(qualityIndexId) {
            R.id.item_temperature -> {
                requireView().findViewById<AirQualityView>(R.id.vIndoor).showTemperature(isSelected)
                requireView().findViewById<AirQualityView>(R.id.vOutdoor).showTemperature(isSelected)
            }

            R.id.item_humidity -> {
                requireView().findViewById<AirQualityView>(R.id.vIndoor).showHumidity(isSelected)
                requireView().findViewById<AirQualityView>(R.id.vOutdoor).showHumidity(isSelected)
            }
        }
    }
}
