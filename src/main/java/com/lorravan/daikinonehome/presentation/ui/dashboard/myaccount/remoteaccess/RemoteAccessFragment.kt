/*
 * Lets the user give one access level to every thermostat in a home with a toggle, or open a
 * single thermostat from a list. The toggle's state decides which view is shown, the radio group
 * or the thermostat list. It also decides whether the group's listener is installed. A checked
 * button's position in list is the level sent to the view model. onResume restores the state from
 * thermostatManager, and onPause unregisters the view model's callback.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.remoteaccess

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.utils.ItemClickSupport
import com.lorravan.daikinonehome.presentation.widgets.DecoratedRadioButton
import kotlinx.android.synthetic.main.fragment_remote_access.*

class RemoteAccessFragment : BaseFragment<RemoteAccessViewModel>() {

    companion object {

        const val TAG = "RemoteAccessFragment"
        private const val ARG_HOME_ID = "homeId"
        private const val ARG_NO_OF_THERMOSTATS = "numberofthermostats"

        fun newInstance(homeId: String): RemoteAccessFragment {
            val fragment = RemoteAccessFragment()
            val args = Bundle()
            args.putString(ARG_HOME_ID, homeId)
            fragment.arguments = args
            return fragment
        }
    }

    var adapter: ThermostatAdapter? = null
    // Falls back to an empty string when the fragment was built without newInstance.
    private val homeId by lazy {arguments?.getString(ARG_HOME_ID) ?: ""}
    // The order of this array is the level that gets sent: index 0, 1 and 2 for the three buttons
    // set in onViewCreated.
    lateinit var list: Array<DecoratedRadioButton>

    override fun onCreateViewModel(): RemoteAccessViewModel {
        return ViewModelProvider(this).get(RemoteAccessViewModel::class.java)
    }

    override fun getTitle(): String {
        return getString(R.string.title_daikin_one_dealer)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_remote_access
    }

    // Reloads the list on every call, then shows one of the two views and either installs or
    // removes the group listener.
    fun setCheckedStatus(checked: Boolean) {
        viewModel.thermostatList(homeId)
        setVisible(vDurationGroup, checked)
        setVisible(vThermostats, !checked)
        if (checked) {
            // i is the checked button id. Checking vMonitor finds idx 1 and sends level 1.
            // clearCheck passes an id that matches no button, so nothing is sent.
            vDurationGroup.setOnCheckedChangeListener { _, i ->
                for (idx in list.indices) {
                    if (list[idx].id != i) {
                        continue
                    }
                    Log.d(TAG, "i:$idx ")
                    viewModel.setAllThermostatsToRemoteAccess(idx, homeId) {
                        // A failed request for level 0 shows no alert.
                        if (!it) {
                            if (idx != 0) {
                                showAlert()
                            }

                        }
                    }
                    break
                }
                Log.d(TAG, "setOnCheckedChangeListener ")
            }
        } else {
            vDurationGroup.setOnCheckedChangeListener(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is filled before any listener can index into it.
        list = arrayOf(vNoAccess, vMonitor, vRemoteControl);

        vSetAllThermostats.setOnCheckedChangeListener { _, isChecked ->
            setCheckedStatus(isChecked)
        }

        adapter = ThermostatAdapter()
        vThermostats.adapter = adapter

        // onUpdateList is a stored lambda so that this same instance can be removed in
        // onDestroyView.
        onChanged(viewModel.thermostats, onUpdateList)
        ItemClickSupport.addTo(vThermostats).setOnItemClickListener { position, _ ->
            adapter?.let {
                val item = it.getItem(position)
                openFragment(PushFragment.newInstance(item.homeId, item.id), true)
            }
        }
    }

    val onUpdateList: ((List<Thermostat>) -> Unit) = {
        adapter?.setData(it)
    }

    override fun onResume() {
        super.onResume()
        // The state is restored first, then the list is loaded and the callback is registered.
        initCheckedRadioButton()
        viewModel.thermostatList(homeId)
        viewModel.init()
    }

    override fun onPause() {
        super.onPause()
        viewModel.destroy()
    }

    // Listeners are cleared before the views go away, so they cannot fire on a view that is being
    // torn down.
    override fun onDestroyView() {
        vDurationGroup.setOnCheckedChangeListener(null)
        vSetAllThermostats.setOnCheckedChangeListener(null)
        removeOnChangedCallback(viewModel.thermostats, onUpdateList)
        super.onDestroyView()
    }

    internal fun showAlert() {
        context?.let {
            // Unchecking the toggle runs its listener, which calls setCheckedStatus(false). That
            // hides the group and removes its listener.
            vSetAllThermostats.isChecked = false
            val alertDialogBuilder = AlertDialog.Builder(it, R.style.MyAlertDialogStyle)
            alertDialogBuilder.setTitle(R.string.alert_title_remote_access)
            alertDialogBuilder.setMessage(R.string.alert_msg_remote_access)
            alertDialogBuilder.setPositiveButton("OK") { dialog, which ->
                dialog.dismiss()
            }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }
    }

    private fun initCheckedRadioButton() {
        // The returned pair is an access level index into list, or -1, and a flag that disables
        // the toggle.
        val (remoteAccessMode, disableToggle) = DaikinApp.thermostatManager.getStatusForAccess(homeId)
        vSetAllThermostats.isEnabled = !disableToggle
        if (remoteAccessMode != -1) {
            // The button is checked before the toggle installs the group's listener, so showing
            // the current level sends nothing.
            for ((index, button) in list.withIndex()) {
                if (index == remoteAccessMode) {
                    vDurationGroup.check(button.id)
                    break
                }
            }
            // The toggle's listener runs only when its state changes. The explicit
            // setCheckedStatus call below still sets up the views when the state was already the
            // same.
            vSetAllThermostats.isChecked = true
        } else {
            vDurationGroup.clearCheck()
            vSetAllThermostats.isChecked = false
        }
        setCheckedStatus(vSetAllThermostats.isChecked)
    }
}
