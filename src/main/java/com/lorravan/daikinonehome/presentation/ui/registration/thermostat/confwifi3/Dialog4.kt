/*
 * Collects a Wi-Fi passphrase and, behind an advanced-settings switch, a static IP address, subnet
 * mask, gateway and DNS server, then hands them to onOkClickListener as a RequestConnect. The
 * caller must set isSecured and the callback properties before the view is created, because
 * onViewCreated reads isSecured once to choose the secured or unsecured section. Text watchers
 * recompute the confirm button's enabled state through validationForButton. The password always
 * has a watcher, and the four address fields have one only while the switch is on. On click,
 * isValid decides between building the payload and showing an InfoDialogFragment error through the
 * parent fragment manager.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.network.clients.lite.model.RequestConnect
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.google.android.material.textfield.TextInputEditText

class Dialog4: DialogFragment() {

    val homeAdapter = HomeAdapter()

    /**
     * Maps each advanced-mode field to the watcher attached to it. removeTextWatcher detaches the
     * watchers but keeps the entries, and switching on again replaces each value with a fresh
     * watcher for the same key.
     */
    var listTextWatcher: HashMap<TextView, TextWatcher> = HashMap()

    /**
     * Read in onViewCreated and in both validators, so it must be assigned before the dialog is
     * shown. When it is false, an empty password is accepted.
     */
    var isSecured: Boolean = false

    /**
     * Invoked with the built payload only after a valid confirm, and only after dismissal has been
     * requested.
     */
    var onOkClickListener: ((RequestConnect) -> Unit?)? = null
    var declineButton: (() -> Unit?)? = null
    var joinNowButton: (() -> Unit?)? = null
    var maybeLaterButton: (() -> Unit?)? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_wite_settings, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title bar must be dropped here, before the fragment puts its view into the dialog,
        // because window features cannot be requested once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<View>(R.id.unsecured).setVisible(!isSecured)
        requireView().findViewById<View>(R.id.secured).setVisible(isSecured)

        // Sets the starting state. For example, a secured network with an empty password starts
        // with the button disabled.
        requireView().findViewById<Button>(R.id.button).isEnabled = validationForButton()

        requireView().findViewById<Button>(R.id.bCancel).setOnClickListener {
            declineButton?.let {
                it()
            }
            dismiss()
        }

        // Until the switch is turned on, only the password is watched, and each keystroke
        // re-evaluates the button.
        requireView().findViewById<TextView>(R.id.password).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<Button>(R.id.button).isEnabled = validationForButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


        requireView().findViewById<Button>(R.id.button).setOnClickListener {
            val password = requireView().findViewById<TextInputEditText>(R.id.password).text.toString()
            // The button is enabled for any non-empty password. A short one, such as three
            // characters on a secured network, therefore still reaches this check and ends in
            // PASSWORD_INCORRECT.
            when (isValid()) {
                Status.OK -> {

                    val payload = RequestConnect().apply {
                        passphrase = password
                    }

                    // Turning on advanced settings switches DHCP off. The address fields below are
                    // copied whenever they hold text, whatever the switch state, but isValid
                    // checks their format only in advanced mode.
                    if (requireView().findViewById<SwitchCompat>(R.id.vUseAdvancedSettings).isChecked) {
                        payload.dhcp = false
                    }

                    if (requireView().findViewById<TextInputEditText>(R.id.ip_address).text?.let { it.toString().length > 0 } == true) {
                        payload.ip = requireView().findViewById<TextInputEditText>(R.id.ip_address).text.toString()
                    }

                    if (requireView().findViewById<EditText>(R.id.subnet_mask).text?.let { it.toString().length > 0 } == true) {
                        payload.mask = requireView().findViewById<EditText>(R.id.subnet_mask).text.toString()
                    }

                    if (requireView().findViewById<TextInputEditText>(R.id.gateway).text?.let { it.toString().length > 0 } == true) {
                        payload.gw = requireView().findViewById<TextInputEditText>(R.id.gateway).text.toString()
                    }

                    if (requireView().findViewById<TextInputEditText>(R.id.dns_server).text?.let { it.toString().length > 0 } == true) {
                        // The single DNS entry is wrapped in a one-element list.
                        payload.dns = listOf(requireView().findViewById<TextInputEditText>(R.id.dns_server).text.toString())
                    }

                    // Dismissal is requested before the callback runs.
                    dismiss()

                    onOkClickListener?.let {
                        it(payload)
                    }
                }

                Status.PASSWORD_INCORRECT -> showError(getString(R.string.password_error), getString(R.string.txt_password_min))
                Status.IP_ERROR -> showError(msg = getString(R.string.ip_format_error))
                else -> {
                    showError(msg = getString(R.string.msg_generic_error))
                }
            }
        }


        // Watchers are attached before the button is re-evaluated. On switching on, the empty
        // address fields are therefore already in listTextWatcher and keep the button disabled.
        // Switching off detaches them and leaves only the password rule.
        requireView().findViewById<SwitchCompat>(R.id.vUseAdvancedSettings).setOnCheckedChangeListener { _, checked ->
            requireView().findViewById<View>(R.id.content).setVisible(checked)
            if (checked) {
                addTextWatcher(requireView().findViewById(R.id.ip_address))
                addTextWatcher(requireView().findViewById(R.id.subnet_mask))
                addTextWatcher(requireView().findViewById(R.id.gateway))
                addTextWatcher(requireView().findViewById(R.id.dns_server))
            } else {
                removeTextWatcher()
            }
            requireView().findViewById<Button>(R.id.button).isEnabled = validationForButton()
        }
    }

    private fun addTextWatcher(tv: TextView) {
        val tw = object:TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<Button>(R.id.button).isEnabled = validationForButton()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        tv.addTextChangedListener(tw)
        listTextWatcher[tv] = tw
    }

    private fun removeTextWatcher() {
        listTextWatcher.entries.forEach{
            it.key.removeTextChangedListener(it.value)
        }
    }


    // In advanced mode every watched field must be filled in before the button is enabled
    private fun validationForButton(isAdvanced: Boolean =  requireView().findViewById<SwitchCompat>(R.id.vUseAdvancedSettings).isChecked): Boolean {
        // pass holds the password rule: the text must be non-empty, unless the network is not
        // secured, in which case anything is accepted. An empty advanced field returns false
        // before pass is consulted.
        var pass = requireView().findViewById<TextInputEditText>(R.id.password).text.toString().length > 0 || (isSecured == false)
        if (isAdvanced) {
            listTextWatcher.entries.forEach {
                if (it.key.text.toString().length == 0) {
                    return false
                }
            }
        }
        return pass

    }


    /**
     * Each error appears as a separate InfoDialogFragment on top of this dialog, with an empty OK
     * callback.
     */
    fun showError(title: String = getString(R.string.label_error), msg: String) {
        val dialog = InfoDialogFragment.newInstanceString(
            title,
            msg
        )

        dialog.okCallback = {

        }

        showDialogFragment(dialog)
    }

    fun showDialogFragment(dialogFragment: DialogFragment, tag: String? = null) {
        val ft = parentFragmentManager.beginTransaction()
        ft.add(dialogFragment, tag)
        // commitAllowingStateLoss lets the error dialog be added even after the host's state has
        // been saved, at the cost that the transaction may be lost on restore.
        ft.commitAllowingStateLoss()
    }


    // An invalid address in advanced mode takes precedence over a password error
    fun isValid(isAdvanced: Boolean =  requireView().findViewById<SwitchCompat>(R.id.vUseAdvancedSettings).isChecked): Status {
        var msg = Status.OK
        // Passwords shorter than 8 characters fail only on secured networks.
        if (requireView().findViewById<TextInputEditText>(R.id.password).text.toString().length < 8 && isSecured) {
            msg = Status.PASSWORD_INCORRECT
        }

        if (isAdvanced) {
            // Each of the four address fields, the subnet mask included, is tested against
            // Patterns.IP_ADDRESS only when non-empty. For example, "abc" in the gateway yields
            // IP_ERROR, while a blank gateway is skipped.
            requireView().findViewById<TextInputEditText>(R.id.ip_address).text?.let { editable ->
                if (editable.toString().length > 0) {
                    if (!Patterns.IP_ADDRESS.matcher(editable.toString()).matches()) {
                        msg = Status.IP_ERROR
                    }
                }
            }

            requireView().findViewById<EditText>(R.id.subnet_mask).text?.let { editable ->
                if (editable.toString().length > 0) {
                    if (!Patterns.IP_ADDRESS.matcher(editable.toString()).matches()) {
                        msg = Status.IP_ERROR
                    }
                }
            }

            requireView().findViewById<TextInputEditText>(R.id.gateway).text?.let { editable ->
                if (editable.toString().length > 0) {
                    if (!Patterns.IP_ADDRESS.matcher(editable.toString()).matches()) {
                        msg = Status.IP_ERROR
                    }
                }
            }

            requireView().findViewById<TextInputEditText>(R.id.dns_server).text?.let { editable ->
                if (editable.toString().length > 0) {
                    if (!Patterns.IP_ADDRESS.matcher(editable.toString()).matches()) {
                        msg = Status.IP_ERROR
                    }
                }
            }
        }

        return msg
    }

}
