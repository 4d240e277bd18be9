/*
 * Shows the step after a thermostat has joined Wi-Fi, with two ways out: a link back to the Wi-Fi
 * configuration screen and a Next button back to the thermostat list. Both pop the activity's back
 * stack rather than pushing new screens. Each therefore depends on its target having been added to
 * the back stack under that class's simple name.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.connectedthermostat

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi.ConfigureWiFiFragment

class ConnectedThermostatFragment : BaseFragment<ObservableViewModel>() {

    override fun onCreateViewModel(): ObservableViewModel {
        return ViewModelProvider(this).get(ObservableViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_connected_thermostat_lite

    override fun getTitle(): String {
        return getString(R.string.label_configure_wifi)
    }

    override fun showHomeIcon(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! and the cast mean that a layout without linkTo, or with a linkTo that is not a
        // TextView, fails here as soon as the view is created.
        view?.findViewById<View>(R.id.linkTo)!!.apply {
            (this as TextView).setOnClickListener {
                // Flag 0 pops everything above the named entry and leaves that entry showing. If
                // no entry has that name, nothing is popped.
                activity?.supportFragmentManager?.popBackStackImmediate(
                    ConfigureWiFiFragment::class.java.simpleName, 0
                )
            }
        }

        view?.findViewById<Button>(R.id.vNext)!!.apply {
            setOnClickListener {
                // Same pop as the link, but it stops at the thermostat list entry, so the whole
                // registration flow above it is removed at once.
                activity?.supportFragmentManager?.popBackStackImmediate(
                    ThermostatsFragment::class.java.simpleName, 0
                )
            }
        }
    }

    companion object {

        const val TAG = "ConfigureWiFiFragment"

        private const val KEY_HOME_ID = "homeid"

        fun newInstance(email: String): ConnectedThermostatFragment {
            val fragment = ConnectedThermostatFragment()

            val bundle = Bundle()
            bundle.putString(KEY_HOME_ID, email)

            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(): ConnectedThermostatFragment {
            val fragment = ConnectedThermostatFragment()

            return fragment
        }
    }
}
