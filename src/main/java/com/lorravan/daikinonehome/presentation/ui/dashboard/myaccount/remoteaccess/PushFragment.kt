/*
 * Shows three radio options for a thermostat's dealer access and sends the user's choice through
 * RemoteAccessViewModel. The thermostat is looked up by the id stored in the arguments by
 * newInstance when the view is created. Its dealerAccess value picks the initially checked button
 * by index. The change listener is attached only after that initial check, so restoring the saved
 * value does not send an update.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.remoteaccess

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_remote_access_item.*

class PushFragment: BaseFragment<RemoteAccessViewModel>() {

    override fun onCreateViewModel(): RemoteAccessViewModel {
        return ViewModelProvider(this).get(RemoteAccessViewModel::class.java)
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_remote_access_item
    override fun getTitle(): String =
        getString(R.string.title_daikin_one_dealer)
    private val homeId: String by lazy {arguments?.getString(ARG_HOME_ID)?:""}
    // Missing arguments give an empty id, which is then used for both the lookup and the update.
    private val thermostatId: String by lazy {arguments?.getString(ARG_THERMOSTAT_ID)?:""}
    private var thermostat: Thermostat? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        thermostat = DaikinApp.thermostatManager.thermostat(thermostatId);
        updateTitle()
        initCheckedRadioButton();
    }

    private fun initCheckedRadioButton() {
        // Array position is the access level: it is compared with dealerAccess and passed as the
        // index to putDealerAccess.
        var buttons = arrayOf(vNoAccess, vMonitor, vRemoteControl)
        thermostat?.let { t->
            buttons.forEachIndexed { i, btn ->
                if( i == t.dealerAccess.toInt()) {
                    vDurationGroup.check(btn.id)
                    return@forEachIndexed
                }
            }
        }
        (vDurationGroup as RadioGroup).setOnCheckedChangeListener { _, checkedId ->
            buttons.forEachIndexed { i, it ->
                if(it.id != checkedId) return@forEachIndexed
                Log.d("RemoteAccessFragment", "i:$i ")
                    // Only the button whose id equals checkedId reaches this call, so each change
                    // sends one update.
                    viewModel.putDealerAccess(i, thermostatId)
                return@forEachIndexed
            }
            Log.d("RemoteAccessFragment", "setOnCheckedChangeListener ")
        }
    }

    companion object {
        private const val ARG_HOME_ID = "homeId"
        private const val ARG_THERMOSTAT_ID = "id"

        /**
         * Both ids go into the arguments bundle, so the fragment can still read them after the
         * system recreates it.
         */
        fun newInstance(homeId:String, thermostatId:String): PushFragment {
            return PushFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_HOME_ID, homeId)
                    putString(ARG_THERMOSTAT_ID, thermostatId)
                }
            }
        }
    }

}
