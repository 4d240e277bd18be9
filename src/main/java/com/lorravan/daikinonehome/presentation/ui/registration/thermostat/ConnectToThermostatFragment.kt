/*
 * Shows a thermostat connection screen on CreateAccountViewModel. onViewCreated disables the Next
 * button and calls the overridable initBottomBar to wire the tap that posts the device. onResume
 * registers the deviceCreated and unauthorized callbacks, sets the keyboard to resize the layout
 * and installs back handling. onPause reverts the keyboard mode, clears back handling and calls
 * dispatchAll on the view model. A created response either shows a success dialog that returns to
 * the thermostat list, or maps its error message to a dialog and lets the user retry.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.CreateDeviceResponse
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.LogoutHandler
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import kotlinx.android.synthetic.main.fragment_connect_to_thermostat.*

open class ConnectToThermostatFragment : BaseFragment<CreateAccountViewModel>() {

    override fun onCreateViewModel(): CreateAccountViewModel {
        return ViewModelProvider(this).get(CreateAccountViewModel::class.java)
    }

    companion object {

        fun newInstance() = ConnectToThermostatFragment()

        fun newInstance(homeId: String): ConnectToThermostatFragment {
            val args = Bundle()
            val fragment = ConnectToThermostatFragment()
            args.putString(KEY_HOMEID, homeId)
            fragment.arguments = args
            return fragment
        }

        private const val KEY_HOMEID = "homeid"
    }

    // This is read from the arguments once. It stays null when the fragment came from the
    // no-argument newInstance, and then tapping Next does nothing.
    private val homeId: String? by lazy {
        arguments?.getString(KEY_HOMEID)
    }

    // The lambda is kept in a field so that every onResume registers the same reference.
    private val handleOnBackPressed = {
        backPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Of the code here, only the error path of deviceCreatedCallback enables the button again.
        vNext.isEnabled = false
        vPinCode.isCursorVisible = true

        // This is called after the views exist, so overrides can set up vNext directly.
        initBottomBar()
        setHasOptionsMenu(true)
    }

    override fun getLayoutId(): Int = R.layout.fragment_connect_to_thermostat

    override fun getTitle(): String = getString(R.string.title_add_thermostat)

    override fun onResume() {
        super.onResume()

        // Resize mode shrinks the layout so the pin field stays visible above the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setBackPressedCallback(handleOnBackPressed)

        viewModel.apply {
            deviceCreated += deviceCreatedCallback
            unauthorized += unauthorizedCallback
        }
    }

    override fun onPause() {
        super.onPause()

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        removeOnBackPressedCallback()
        viewModel.dispatchAll()
        setBackPressedCallback(null)
    }

    open fun initBottomBar()
    {
        vPrevious.visibility = View.GONE
        vNext.text = getString(R.string.button_add)
        vNext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        vNext.setOnClickListener {
            val id = homeId ?: return@setOnClickListener
            vNext.isEnabled = false
            showSpinner()
            viewModel.postDevice(id)
        }
    }

    fun showSpinner() {
        // Back stays blocked after this. Only the OK button of the error dialog unblocks it.
        setDisableBackPressed(true)
        setShowSpinner(true)
    }

    fun hideSpinner() {
        setShowSpinner(false)
    }

    // With id "abc", the user gets the success dialog. With a blank id and the message
    // "DeviceOfflineException", the user gets the offline title and the offline message instead.
    private val deviceCreatedCallback = { response: CreateDeviceResponse ->
        Log.d("DEVICE", "CREATED")
        hideSpinner()
        if (response.id.isNotBlank()) {
            val dialogFragment = InfoDialogFragment.newInstanceString(
                getString(R.string.thermostat_connected_dialog_title),
                getString(R.string.thermostat_connected_dailog_message)
            ).apply {
                setOkCallback {
                    activity?.supportFragmentManager?.apply {
                        // Flags 0 pops everything above the back-stack entry named after
                        // ThermostatsFragment and keeps that entry.
                        popBackStackImmediate(ThermostatsFragment::class.java.simpleName, 0)
                    }
                }
            }

            showDialogFragment(dialogFragment)

        } else {
            // An unrecognised message gives both an empty title and an empty message.
            // "DeviceExistsException" gives a title but an empty message.
            val title = when (response.message) {
                "DeviceExistsException" ->
                    getString(R.string.connect_thermostat_device_exists)
                "DeviceOfflineException" ->
                    getString(R.string.connect_thermostat_device_offline_title)
                "InternalErrorException" ->
                    getString(R.string.connect_thermostat_internal_error)
                "NotAuthorizedException" -> {
                    // The pin is cleared so the user has to type the code again.
                    vPinCode.setText("")
                    getString(R.string.label_error)
                }
                else -> ""
            }
            val message = when (response.message) {
                "DeviceOfflineException" ->
                    getString(R.string.connect_thermostat_device_offline_message)
                "InternalErrorException" ->
                    getString(R.string.pleasetryagainlater)
                "NotAuthorizedException" ->
                    getString(R.string.device_code_invalid)
                else -> ""
            }
            // Enabling the button here lets the user retry after dismissing the dialog.
            vNext.isEnabled = true

            val dialogFragment = InfoDialogFragment.newInstanceString(
                title,
                message
            ).apply {
                setOkCallback {
                    setDisableBackPressed(false)
                }
            }

            showDialogFragment(dialogFragment)
        }
    }

    private val unauthorizedCallback = { auth: Boolean ->
        handleUnauthorizedCallback(auth)
    }

    private fun handleUnauthorizedCallback(auth: Boolean)
    {
        // Logout happens only while the fragment is attached to both an activity and a context;
        // otherwise the event is ignored.
        activity?.let { activity ->
            context?.let {
                val logoutHandler = LogoutHandler(it, activity)
                logoutHandler.logout()
            }
        }

    }
}
