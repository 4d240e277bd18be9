/*
 * Runs a Wi-Fi setup screen for a thermostat. Tapping the connected-devices row checks Wi-Fi and
 * location permissions, asks for GPS, then asks the view model to scan. Scan results arrive
 * through the homes event and are listed in a non-cancelable Dialog3. Picking a network opens
 * Dialog4, and its OK result gets the chosen network's ap before the view model sends it. A
 * connected event moves on to ConnectedThermostatFragment, while the generic error pops back to
 * the ConfigureWiFiFragment back stack entry.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.network.clients.lite.model.ResponseScan
import com.lorravan.daikinonehome.presentation.extensions.dialog
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings.RequestPermission
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi.ConfigureWiFiFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.connectedthermostat.ConnectedThermostatFragment
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView

class ConfigureWiFi3Fragment : BaseFragment<ConfigureWiFi3ViewModel>() {
    lateinit var requestPermission: RequestPermission
    private lateinit var gpsOn: GpsOn

    /**
     * Holds the current network-list dialog so connectedCallback and Dialog4's OK handler can
     * dismiss it; each new scan result replaces it.
     */
    var dialog: Dialog3? = null

    /**
     * The success flag is not read, so any connected event dismisses the list and navigates
     * forward.
     */
    private val connectedCallback: (success: Boolean) -> Unit = { success ->
        dialog?.dismiss()
        dialog = null
        openFragment(ConnectedThermostatFragment())
    }

    /**
     * The result value is ignored; any emission ends the spinner and shows the generic error
     * dialog.
     */
    private val statusConnectCallback: (result: Any) -> Unit = {
        setShowSpinner(false)
        showError("")
    }
    /**
     * The local dialog3 gives the lambdas below a non-null reference that stays fixed even after
     * connectedCallback sets the dialog field to null.
     */
    private val homesCallback: (List<ResponseScan>) -> Unit = { homes ->
        dialog = Dialog3()
        val dialog3 = dialog
        if (dialog3 != null) {
            // Only stops the spinner that getScanWifiList started.
            dialog3.declineButton = {
                setShowSpinner(false)
            }
            // Re-runs the full permission and GPS check before scanning again.
            dialog3.scanAgainButton = {
                getScanWifiList()
            }
            // The tapped position indexes into homeAdapter, and the item's secure flag is passed
            // on to Dialog4. On OK, Dialog4's button is re-enabled and the item's ap is copied
            // into the request before sending. The spinner then stays on until the view model
            // reports a connected, status or error event.
            dialog3.homeAdapter.setOnClickListener = { position, _ ->
                val item = dialog3.homeAdapter.getItem(position)
                val dialog4 = Dialog4()
                dialog4.isSecured = item.secure
                dialog4.onOkClickListener = {
                    val rc = it
                    dialog4.view?.findViewById<Button>(R.id.button)!!.isEnabled = true
                    rc.ap = item.ap
                    setShowSpinner(true)
                    viewModel.preSendRequest(rc)
                    dialog?.dismiss()
                }
                dialog4.setStyle(
                    DialogFragment.STYLE_NO_TITLE,
                    com.lorravan.daikinonehome.R.style.Theme_Daikin_Dialog_Two_big
                )
                dialog4.show(childFragmentManager, "pd")

            }
            dialog3.setStyle(
                DialogFragment.STYLE_NO_TITLE,
                com.lorravan.daikinonehome.R.style.Theme_Daikin_Dialog_Two_big
            )
            dialog3.list = homes
            // Back presses and outside taps cannot close the list.
            dialog3.isCancelable = false
            dialog3.show(childFragmentManager, "dailog")

        }
    }


    /**
     * The message argument is ignored, so the generic error text is always shown.
     */
    private val showError: (msg: String) -> Unit = {

        setShowSpinner(false)

        context?.let { it1 ->
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(it1)
            builder.setTitle(resources.getString(R.string.label_error))
            builder.setMessage(resources.getString(R.string.msg_generic_error))
            // Flag 0 pops entries above the ConfigureWiFiFragment entry but keeps that entry
            // itself.
            builder.setPositiveButton(
                resources.getString(R.string.ok)
            ) { dialog, which ->
                dialog.dismiss()
                // opens a previous screen
                activity?.supportFragmentManager?.popBackStackImmediate(
                    ConfigureWiFiFragment::class.java.simpleName, 0
                )
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        }
    }
    /**
     * The message is ignored, and the OK action does nothing, so the user stays on this screen.
     */
    private val showWiFiError: (msg: String) -> Unit = {

        setShowSpinner(false)
        dialog(
            resources.getString(R.string.label_error_wifi),
            resources.getString(R.string.message_error_wifi),
            getString(R.string.ok) to {}
        )
    }

    override fun getTitle(): String {
        return getString(R.string.label_configure_wifi)
    }

    companion object {
        const val TAG = "ThermostatLiteFragment"

        fun newInstance(): ConfigureWiFi3Fragment =
            ConfigureWiFi3Fragment()

        private const val KEY_HOMEID = "homeid"
        /**
         * The given value is stored in the arguments under the "homeid" key.
         */
        fun newInstance(email: String): ConfigureWiFi3Fragment =
            ConfigureWiFi3Fragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_HOMEID, email)
                }
            }
    }

    /**
     * Creates both lateinit helpers. Calling getScanWifiList before attach would throw
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        requestPermission = RequestPermission(
            this, arrayOf(
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
        gpsOn = GpsOn(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion throws if the layout lacks this view.
        this.view?.findViewById<Button>(R.id.vPrevious)!!.setOnClickListener {
            backPressed()
        }


        this.view?.findViewById<ArrowTextView>(R.id.vConnectedDevices)!!.setOnClickListener {
            getScanWifiList()
        }

    }

    /**
     * Turns the spinner on first and off on every refused or GPS-off branch. On success it stays
     * on until a view model event arrives.
     */
    fun getScanWifiList() {
        setShowSpinner(true)
        requestPermission.checkPermissions { granted ->

            if (granted) {
                // GPS has to be on before scanning for networks
                gpsOn.turnOnGPS { isGPSEnabled ->
                    if (isGPSEnabled) {
                        viewModel.preScanWifi()
                    } else {
                        setShowSpinner(false)
                    }
                }
            } else {
                setShowSpinner(false)
            }

        }
    }


    override fun onResume() {
        super.onResume()

        with(viewModel) {
            // These listeners are added on every resume and removed on pause.
            homes += homesCallback

            connected += connectedCallback

            statusConnect += statusConnectCallback

            showErrorEvent += showError

            showWiFiErrorEvent += showWiFiError
        }

    }

    override fun onPause() {
        super.onPause()
        // Called on every pause, matching the callbacks added in onResume.
        viewModel.dispatchAll()
    }

    override fun getLayoutId(): Int = R.layout.fragment_configure_wifi3

    override fun onCreateViewModel(): ConfigureWiFi3ViewModel {
        // Scoped to this fragment, so the view model outlives configuration changes but is not
        // shared with other fragments.
        return ViewModelProvider(this).get(ConfigureWiFi3ViewModel::class.java)
    }

}
