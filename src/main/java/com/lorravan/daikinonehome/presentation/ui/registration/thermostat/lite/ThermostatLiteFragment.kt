/*
 * Presents the add-thermostat step, with a link to the Wi-Fi configuration screen, a Previous
 * button, and a Next button that moves on to AddDaikinOneLite2Fragment for the current home. The
 * home id travels in the fragment arguments set by newInstance(email) and is read lazily on first
 * use, so it exists only when that overload created the fragment.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.lite

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi.ConfigureWiFiFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.lite2.AddDaikinOneLite2Fragment

class ThermostatLiteFragment : BaseFragment<ObservableViewModel>() {

    /**
     * Null when the fragment is built through the no-argument newInstance or has no arguments.
     */
    private val homeId: String? by lazy { arguments?.getString(KEY_HOMEID) }

    override fun onCreateViewModel(): ObservableViewModel {
        return ViewModelProvider(this).get(ObservableViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_add_thermostat_lite

    override fun getTitle(): String {
        return getString(R.string.label_add_thermostat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view?.findViewById<View>(R.id.linkTo)!!.apply {
            (this as TextView).setOnClickListener {
                openFragment(ConfigureWiFiFragment.newInstance())
            }
        }

        view?.findViewById<Button>(R.id.vPrevious)!!.apply {
            setOnClickListener {
                backPressed()
            }
        }

        view?.findViewById<Button>(R.id.vNext)!!.apply {
            setOnClickListener {
                // Without a home id the tap does nothing, so Next stays inert for fragments built
                // by the no-argument factory.
                homeId?.let {
                    openFragment(AddDaikinOneLite2Fragment.newInstance(it))
                }
            }
        }
    }

    companion object {

        const val TAG = "ThermostatLiteFragment"

        private const val KEY_HOMEID = "homeid"

        /**
         * The given string is stored as the home id that Next later passes on.
         */
        fun newInstance(email: String): ThermostatLiteFragment {
            val fragment = ThermostatLiteFragment()

            val bundle = Bundle()
            bundle.putString(KEY_HOMEID, email)

            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(): ThermostatLiteFragment {
            val fragment = ThermostatLiteFragment()

            return fragment
        }
    }
}
