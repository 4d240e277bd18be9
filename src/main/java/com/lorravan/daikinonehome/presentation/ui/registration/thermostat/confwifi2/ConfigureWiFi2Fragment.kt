/*
 * Shows the second Wi-Fi setup step of thermostat registration. Previous calls backPressed and
 * Next opens ConfigureWiFi3Fragment. The base fragment reads the layout, title and view model from
 * the overrides.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi2

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3.ConfigureWiFi3Fragment

class ConfigureWiFi2Fragment : BaseFragment<AddThermostatModel>() {
    companion object {
        const val TAG = "ConfigureWiFi2Fragment"
        private const val KEY_HOMEID = "homeid"

        fun newInstance(): ConfigureWiFi2Fragment {
            return ConfigureWiFi2Fragment()
        }

        /**
         * Stores the given string in the arguments under KEY_HOMEID. The no-argument overload
         * leaves arguments unset.
         */
        fun newInstance(email: String): ConfigureWiFi2Fragment {
            return ConfigureWiFi2Fragment().apply {
                arguments = Bundle().apply { putString(KEY_HOMEID, email) }
            }
        }
    }

    /**
     * Scoped to this fragment, so this model is separate from the one the first step created.
     */
    override fun onCreateViewModel(): AddThermostatModel {
        return ViewModelProvider(this).get(AddThermostatModel::class.java)
    }

    override fun getTitle(): String {
        return getString(R.string.label_configure_wifi)
    }

    /**
     * vPrevious and vNext must both be Buttons in fragment_configure_wifi2, or a cast throws when
     * the view is set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.vPrevious) as Button).setOnClickListener {
            backPressed()
        }

        (this.view?.findViewById<View>(R.id.vNext) as Button).setOnClickListener {
            openFragment(ConfigureWiFi3Fragment.newInstance())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_configure_wifi2
    }
}
