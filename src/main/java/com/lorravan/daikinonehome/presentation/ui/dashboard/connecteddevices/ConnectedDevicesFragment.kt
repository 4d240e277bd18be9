/*
 * Shows the thermostats of one home in a list, lets the user delete one by tapping it, and saves
 * the list order. On each resume the fragment registers its callbacks on the view model's
 * observables and then asks for thermostats; on each pause it removes those callbacks. The
 * callbacks are kept in fields so the same lambda instances are passed both when registering and
 * when removing. A loaded list is merged by ThermostatDataHelper.listByHome with what the adapter
 * already holds before it is shown. Timeouts, errors, a finished deletion and an unauthorized
 * state each hide the spinner and then show a dialog or log the user out.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.connecteddevices

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.LogoutHandler
import com.lorravan.daikinonehome.presentation.ui.utils.ItemClickSupport
import kotlinx.android.synthetic.main.fragment_connected_devices.*

class ConnectedDevicesFragment : BaseFragment<ConnectedDevicesViewModel>() {

    companion object {
        private const val ARG_HOME_ID = "homeId"

        /**
         * The home id goes into the arguments bundle rather than a field, so Android restores it
         * when it recreates the fragment.
         */
        fun newInstance(homeId: String) = ConnectedDevicesFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_HOME_ID, homeId)
            }
        }
    }

    // Read once on first use; when no argument was set it falls back to an empty string instead of
    // null.
    private val homeId: String by lazy { arguments?.getString(ARG_HOME_ID) ?: "" }

    override fun onCreateViewModel() =
        ViewModelProvider(this).get(ConnectedDevicesViewModel::class.java)

    override fun getLayoutId() = R.layout.fragment_connected_devices

    override fun getTitle() = getString(R.string.connected_devices_title)

    override fun showHomeIcon() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment does not receive options menu callbacks.
        setHasOptionsMenu(true)
    }

    // Created with the fragment rather than the view, so its thermostat list can still be read in
    // onDestroyView.
    private val deviceAdapter = ConnectedDevicesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vdevices.adapter = deviceAdapter
        deviceAdapter.attachToRecyclerView(vdevices)
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves the adapter's current order under this home each time the view is torn down.
        ThermostatDataHelper.instance().saveListBySequence(homeId, deviceAdapter.getThermostats())
    }

    override fun onResume() {
        super.onResume()
        // Every result callback below hides the spinner again; the unauthorized callback does not.
        setShowSpinner(true)

        // These registrations are undone one by one in onPause, so they hold only while the
        // fragment is resumed.
        getViewModel().deviceList.onChanged(thermostatsRetrievedCallback)
        getViewModel().deviceListRetrieveTimeout.onChanged(
            deviceListRetrieveTimeoutCallback
        )
        getViewModel().thermostatDeletionError.onChanged(
            thermostatDeletionErrorCallback
        )
        getViewModel().thermostatDeletionTimeout.onChanged(
            thermostatDeletionTimeoutCallback
        )
        getViewModel().errorOnGeofenceCreated.onChanged(errorOnGeofencesCallback)
        getViewModel().thermostatDeleted.onChanged(thermostatDeletedCallback)
        getViewModel().unauthorized.onChanged(unauthorizedCallback)

        // Loading is requested only after every callback is registered, so the result has a
        // listener to reach.
        getViewModel().loadThermostats()
    }

    override fun onPause() {
        super.onPause()

        getViewModel().deviceList.removeOnChangedCallback(thermostatsRetrievedCallback)
        getViewModel().deviceListRetrieveTimeout.removeOnChangedCallback(
            deviceListRetrieveTimeoutCallback
        )
        getViewModel().thermostatDeletionError.removeOnChangedCallback(
            thermostatDeletionErrorCallback
        )
        getViewModel().thermostatDeletionTimeout.removeOnChangedCallback(
            thermostatDeletionTimeoutCallback
        )
        getViewModel().errorOnGeofenceCreated.removeOnChangedCallback(errorOnGeofencesCallback)
        getViewModel().thermostatDeleted.removeOnChangedCallback(thermostatDeletedCallback)
        getViewModel().unauthorized.removeOnChangedCallback(unauthorizedCallback)
    }

    // A false value is ignored; only true hides the spinner and shows the retry dialog.
    private val deviceListRetrieveTimeoutCallback = { timeout: Boolean ->
        if (timeout) {
            showTimeoutFragment()
        }
    }

    // Shows an AlertDialog rather than a fragment. When the fragment has no context, the spinner
    // is still hidden but no dialog appears.
    private fun showTimeoutFragment() {
        setShowSpinner(false)
        context?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setTitle(resources.getString(R.string.unable_to_connect))
            dialogBuilder.setMessage(resources.getString(R.string.please_try_again))
            dialogBuilder.setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            dialogBuilder.create().show()
        }
    }

    private val thermostatDeletionTimeoutCallback = { timeout: Boolean ->
        if (timeout) {
            showTimeoutFragment()
        }
    }

    // The message text is passed on, but the success dialog does not display it.
    private val thermostatDeletedCallback = { msg: String ->
        showThermostatDeletedCallback(msg)
    }

    private fun showThermostatDeletedCallback(msg: String) {
        setShowSpinner(false)
        context?.let {
            // The dialog cannot be cancelled, so the list is reloaded only after the user presses
            // OK.
            val popupDialog = AlertDialog.Builder(it)
                .setTitle(resources.getString(R.string.connected_devices_success_title))
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                    getViewModel().loadThermostats()
                    dialog.dismiss()
                }
                .setCancelable(false)
                .create()

            popupDialog.show()
        }
    }

    // The error text is ignored; deletion errors and geofence errors both show the same generic
    // dialog.
    private val thermostatDeletionErrorCallback = { error: String ->
        showErrorFragment()
    }

    private val errorOnGeofencesCallback = { msg: String ->
        showErrorFragment()
    }

    private fun showErrorFragment() {
        setShowSpinner(false)
        context?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setTitle(resources.getString(R.string.connected_devices_error_title))
            dialogBuilder.setMessage(resources.getString(R.string.connected_devices_error_message))
            dialogBuilder.setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            dialogBuilder.create().show()
        }
    }

    // The fresh list is combined with the adapter's current list for this home, and the result
    // replaces the adapter data.
    private val thermostatsRetrievedCallback = { thermostats: ArrayList<Thermostat> ->
        setShowSpinner(false)
        val filterList = ThermostatDataHelper.instance().listByHome(
            homeId,
            thermostats,
            deviceAdapter.getThermostats()
        )
        deviceAdapter.setData(filterList)
    }

    private fun initListeners() {
        ItemClickSupport.addTo(vdevices)
            .setOnItemClickListener { position, _ ->
                val device = deviceAdapter.getItem(position)
                context?.let {
                    val dialogBuilder = AlertDialog.Builder(it)
                    dialogBuilder.setTitle(resources.getString(R.string.connected_devices_dialog_title))
                    dialogBuilder.setMessage(resources.getString(R.string.connected_devices_dialog_message))
                    dialogBuilder.setPositiveButton(resources.getString(R.string.delete)) { dialog, _ ->
                        setShowSpinner(true)
                        // Passes the number of thermostats currently shown along with the device
                        // to remove.
                        getViewModel().clearThermostat(
                            homeId,
                            device,
                            deviceAdapter.getThermostats().size
                        )
                        dialog.dismiss()
                    }
                    // Not cancellable, so only Delete or Cancel closes the dialog.
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                        setShowSpinner(false)
                        dialog.dismiss()
                    }
                    dialogBuilder.create().show()
                }
            }
        // A long press saves the current order at once; returning true marks the event as handled.
        ItemClickSupport.addTo(vdevices)
            .setOnItemLongClickListener { _, _ ->
                ThermostatDataHelper.instance()
                    .saveListBySequence(homeId, deviceAdapter.getThermostats())
                true
            }
    }

    private val unauthorizedCallback = { unauthorized: Boolean ->
        handleUnauthorizedCallback(unauthorized)
    }

    // Logs out only when the value is true and both the activity and the context are still
    // present.
    private fun handleUnauthorizedCallback(unauthorized: Boolean) {
        if (unauthorized) {
            activity?.let { fragmentActivity ->
                context?.let {
                    LogoutHandler(
                        it,
                        fragmentActivity
                    ).logout()
                }
            }
        }
    }
}
