/*
 * Reuses the thermostat connection screen with a "connect" button that posts the device to the
 * home id passed in the arguments, or to an empty id when there is none. The flow around the tap,
 * including the spinner and the result dialogs, comes from the parent class.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat

import android.os.Bundle
import com.lorravan.daikinonehome.R
import kotlinx.android.synthetic.main.fragment_connect_to_thermostat.*

class AddThermostatFragment : ConnectToThermostatFragment() {

    companion object {

        fun newInstance() = AddThermostatFragment()

        fun newInstance(homeId: String): AddThermostatFragment {
            val args = Bundle()
            val fragment = AddThermostatFragment()
            args.putString(KEY_HOMEID, homeId)
            fragment.arguments = args
            return fragment
        }

        private const val KEY_HOMEID = "homeid"
    }

    override fun initBottomBar() {
        vNext.text = getString(R.string.button_connect)
        vNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        vNext.setOnClickListener {
            // Disabling first keeps a second tap from posting the device twice while the request
            // runs.
            vNext.isEnabled = false
            showSpinner()
            // Without a home id, postDevice("") posts to the home stored last.
            viewModel.postDevice(arguments?.getString(KEY_HOMEID) ?: "")
        }
    }

    override fun getTitle(): String = getString(R.string.title_connect_to_thermostat)

    override fun onResume() {
        super.onResume()
        // This runs after the parent's onViewCreated has disabled the button, so here the button
        // is usable whenever the screen is shown.
        vNext.isEnabled = true
    }
}
