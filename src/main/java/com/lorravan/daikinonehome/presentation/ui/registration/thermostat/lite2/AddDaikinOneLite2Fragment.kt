/*
 * Second screen of the add-thermostat flow. Previous goes back. Next passes the string stored in
 * the arguments under the home id key on to AddDaikinOneLite3Fragment. Only newInstance(email)
 * fills that argument, so an instance made with newInstance() has a null homeId.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.lite2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.addthermostat.AddThermostatModel
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.lite3.AddDaikinOneLite3Fragment
import kotlinx.android.synthetic.main.fragment_add_daikin_lite_2.*

class AddDaikinOneLite2Fragment : BaseFragment<AddThermostatModel>() {

    companion object {
        const val TAG = "ThermostatLiteFragment"

        private const val KEY_HOMEID = "homeid"

        fun newInstance() = AddDaikinOneLite2Fragment()

        /**
         * The email parameter is stored under KEY_HOMEID, so homeId below returns exactly this
         * string.
         */
        fun newInstance(email: String) = AddDaikinOneLite2Fragment().apply {
            val bundle = Bundle()
            bundle.run {
                putString(KEY_HOMEID, email)
            }
            arguments = bundle
        }
    }

    // This is read lazily on first access, after the arguments are attached. It is null when there
    // is no bundle or no such key.
    private val homeId by lazy { arguments?.getString(KEY_HOMEID) }

    override fun onCreateViewModel(): AddThermostatModel {
        return ViewModelProvider(this).get(AddThermostatModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_daikin_lite_2
    }

    override fun getTitle(): String? {
        return getString(R.string.label_add_thermostat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vPrevious.setOnClickListener {
            backPressed()
        }

        vNext.setOnClickListener {
            // When homeId is null, a click on Next does nothing, so this step cannot move on
            // without the argument.
            if (homeId != null) {

                AddDaikinOneLite3Fragment.newInstance(homeId!!)
                    .run { openFragment(this) }
            }
        }

    }


}
