/*
 * Shows the first Wi-Fi setup step of thermostat registration and opens the second step when Next
 * is pressed. The base fragment takes its layout, title and view model from the overrides here.
 * onViewCreated wires the button once the view exists.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi2.ConfigureWiFi2Fragment

class ConfigureWiFiFragment : BaseFragment<AddThermostatModel>() {

    companion object {
        const val TAG = "ConfigureWiFiFragment"
        private const val KEY_HOMEID = "homeid"

        fun newInstance(): ConfigureWiFiFragment {
            return ConfigureWiFiFragment()
        }

        fun newInstance(email: String): ConfigureWiFiFragment {
            return ConfigureWiFiFragment().apply {
                arguments = Bundle().apply { putString(KEY_HOMEID, email) }
            }
        }
    }

    /**
     * ViewModelProvider scoped to this fragment gives it its own AddThermostatModel, not one
     * shared with the other Wi-Fi steps.
     */
    override fun onCreateViewModel(): AddThermostatModel {
        return ViewModelProvider(this).get(AddThermostatModel::class.java)
    }

    override fun getTitle(): String {
        return getString(R.string.label_configure_wifi)
    }

    /**
     * vNext in fragment_configure_wifi must be a Button, or the cast throws when the view is set
     * up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.vNext) as Button).setOnClickListener {
            openFragment(ConfigureWiFi2Fragment.newInstance())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_configure_wifi
    }
}
