/*
 * Handles the pin code step of adding a thermostat to a home and shows the outcome of the device
 * post in dialogs. Next disables itself, shows a spinner with back presses blocked, and asks
 * CreateAccountViewModel to post a device for homeId. deviceCreatedCallback later hides the
 * spinner and branches on the response. The back-press handler and both view model callbacks are
 * attached in onResume, and onPause calls removeOnBackPressedCallback and dispatchAll, so each
 * resume binds them again.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.lite3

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
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel
import kotlinx.android.synthetic.main.fragment_add_daikin_one_lite_3.*

class AddDaikinOneLite3Fragment : BaseFragment<CreateAccountViewModel>() {

    companion object {
        const val TAG = "AddDaikinOneLite3Fragment"

        private const val KEY_HOMEID = "homeid"

        fun newInstance() = AddDaikinOneLite3Fragment()

        fun newInstance(homeId: String) = AddDaikinOneLite3Fragment().apply {
            val bundle = Bundle()
            bundle.run {
                putString(KEY_HOMEID, homeId)
            }
            arguments = bundle
        }
    }

    private val homeId by lazy { arguments?.getString(KEY_HOMEID) }

    private val handleOnBackPressed: () -> Unit = {
        backPressed()
    }

    private val deviceCreatedCallback: (CreateDeviceResponse) -> Unit = {
        Log.d("DEVICE", "CREATED")
        hideSpinner()
        if (it.id.isNotBlank()) {
            val title = getString(R.string.thermostat_connected_dialog_title)
            val message = getString(R.string.thermostat_connected_dailog_message)
            InfoDialogFragment.newInstanceString(title, message).apply {
                setOkCallback {
                    // With flags 0, only the entries above the one named after ThermostatsFragment
                    // are popped, and that entry stays on top. If no entry has that name, nothing
                    // is popped.
                    activity?.supportFragmentManager?.popBackStackImmediate(
                        ThermostatsFragment::class.java.simpleName,
                        0
                    )
                }
            }.run { showDialogFragment(this) }
        } else {
            // The when expression yields a dialog from every branch, so the apply and run below
            // configure and show whichever one was picked.
            when (it.message) {
                "NotAuthorizedException" -> {
                    // A rejected code clears the pin field so the user can type it again.
                    vPinCode.setText("")

                    InfoDialogFragment.newInstanceString(
                        getString(R.string.label_error),
                        getString(R.string.device_code_invalid)
                    )

                }

                "DeviceExistsException" -> {
                    InfoDialogFragment.newInstanceString(
                        getString(R.string.connect_thermostat_device_exists),
                        ""
                    )
                }

                "DeviceOfflineException" -> {
                    InfoDialogFragment.newInstanceString(
                        getString(R.string.connect_thermostat_device_offline_title),
                        getString(R.string.connect_thermostat_device_offline_message)
                    )
                }

                "InternalErrorException" -> {
                    InfoDialogFragment.newInstanceString(
                        getString(R.string.connect_thermostat_internal_error),
                        getString(R.string.pleasetryagainlater)
                    )
                }

                else -> {
                    // Unknown messages still get a dialog, with an empty title and message, so
                    // Next and back presses are restored on every failure.
                    InfoDialogFragment.newInstanceString("", "")
                }
            }.apply {
                // The label is needed because inside apply the receiver is the dialog, not the
                // fragment.
                this@AddDaikinOneLite3Fragment.vNext.isEnabled = true
                setOkCallback {
                    // This undoes the setDisableBackPressed(true) made by showSpinner when the
                    // post started.
                    setDisableBackPressed(false)

                }
            }.run { showDialogFragment(this) }
        }
    }

    private val unauthorizedCallback: (Boolean) -> Unit = {
        handleUnauthorizedCallback(it)
    }


    override fun onCreateViewModel(): CreateAccountViewModel {
        return ViewModelProvider(this).get(CreateAccountViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_daikin_one_lite_3
    }

    override fun getTitle(): String? {
        return getString(R.string.label_add_thermostat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Next starts disabled. The failure path of deviceCreatedCallback is what sets it enabled
        // again.
        vNext.isEnabled = false
        vPinCode.isCursorVisible = true

        vNext.setOnClickListener {
            vNext.isEnabled = false
            showSpinner()

            // The post is sent only when a home id was passed to newInstance(homeId).
            homeId?.let { it ->
                viewModel.postDevice(it)
            }

        }

    }

    override fun onResume() {
        super.onResume()

        // While this screen is resumed the window resizes for the keyboard; onPause puts back
        // adjust-pan.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        setBackPressedCallback(handleOnBackPressed)

        viewModel.run {
            plusAssign(viewModel.deviceCreated, deviceCreatedCallback)
            plusAssign(viewModel.unauthorized, unauthorizedCallback)
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        removeOnBackPressedCallback()
        viewModel.dispatchAll()
    }

    fun showSpinner() {
        setDisableBackPressed(true)
        setShowSpinner(true)
    }

    fun hideSpinner() {
        setShowSpinner(false)
    }

    private fun handleUnauthorizedCallback(auth: Boolean) {
        val activity = activity
        if (activity != null && context != null) {
            // The !! holds because context was checked for null on the line above. The auth value
            // is not consulted, so logout runs whatever it is.
            val logoutHandler = LogoutHandler(context!!, activity)
            logoutHandler.logout()
        }
    }


}
