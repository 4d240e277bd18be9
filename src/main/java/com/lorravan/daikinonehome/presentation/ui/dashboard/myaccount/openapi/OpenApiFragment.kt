/*
 * Collects a location name, asks for a password in a PasswordDialog, then passes both to
 * OpenApiViewModel.sendRequest. The send button starts disabled, and a text watcher enables it
 * only while the name is 1 to 128 characters long. A tap is further gated by the view model's
 * check. The spinner runs from password entry until the view model's onCallbackListener fires,
 * which hides it and shows a result dialog. When the result is not an error, pressing OK leaves
 * the screen.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.lifecycle.ViewModelProvider

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.extensions.dialog
import com.lorravan.daikinonehome.presentation.extensions.hideSoftKeyboard
import com.lorravan.daikinonehome.presentation.extensions.showSoftKeyboard
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.google.android.material.textfield.TextInputLayout

class OpenApiFragment : BaseFragment<OpenApiViewModel>() {

    companion object {
        const val TAG = "OpenApiFragment"

        fun newInstance(): OpenApiFragment {
            return OpenApiFragment()
        }
    }

    override fun onCreateViewModel(): OpenApiViewModel {
        return ViewModelProvider(this).get(OpenApiViewModel::class.java)
    }

    override fun getTitle(): String {
        return getString(R.string.title_open_api)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the spinner and keyboard as the view is torn down, so neither outlives this
        // screen.
        showSpinner = false
        hideSoftKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher fires only on text changes, so the button must start disabled for an
        // initially empty field.
        requireView().findViewById<Button>(R.id.vSendRequest).isEnabled = false

        // Registered before the button can trigger sendRequest, so every response has a listener
        // to hide the spinner.
        getViewModel().onCallbackListener = { title, msg, error ->
            showSpinner = false
            dialog(
                title,
                msg,
                Pair(
                    getString(R.string.ok)
                ) {
                    if (!error) {
                        // Only success closes the screen. After an error the form stays open for
                        // another attempt.
                        backPressed()
                    }
                }
            )
        }

        validateField()

        requireView().findViewById<Button>(R.id.vSendRequest).setOnClickListener {
            val locationName =
                requireView().findViewById<EditText>(R.id.vLocationName).text.toString()
            // The name is read at tap time, and check can still reject text the watcher allowed.
            if (getViewModel().check(locationName)) {
                // The spinner starts only once a password is confirmed, so it is not shown while
                // the dialog is open.
                PasswordDialog().also {
                    it.onOkClickListener = { password ->
                        showSpinner = true
                        getViewModel().sendRequest(locationName, password)
                    }
                }.show(parentFragmentManager, "pd")
            }
        }

        requireView().findViewById<EditText>(R.id.vLocationName).requestFocus();
        this.showSoftKeyboard(requireView().findViewById<EditText>(R.id.vLocationName));
    }

    private fun validateField() {
        requireView().findViewById<EditText>(R.id.vLocationName).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, 128 characters enable the button, while 129 characters, an empty
                // field or null text disable it.
                requireView().findViewById<Button>(R.id.vSendRequest).isEnabled =
                        s?.let {
                            s.isNotEmpty() && s.length <= 128
                        } ?: false

                // Emptying the field resets the layout's error text to empty. A non-empty field
                // keeps any error set elsewhere.
                if (s?.isEmpty() == true) {
                    requireView().findViewById<TextInputLayout>(R.id.vLocationNameLayout).error = ""
                }
            }

            // Left empty because only onTextChanged drives the button state and the error text.
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_open_api
    }
}
