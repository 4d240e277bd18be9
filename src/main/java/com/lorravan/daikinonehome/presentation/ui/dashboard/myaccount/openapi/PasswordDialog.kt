/*
 * Shows a dialog that asks for a password and checks it with isValidPassword when OK is tapped. An
 * invalid password shows an error on the input layout, and the next edit clears that error. Only a
 * valid password dismisses the dialog and passes the text to onOkClickListener.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.utils.isValidPassword
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PasswordDialog : DialogFragment() {

    companion object {
        const val TAG = "PasswordDialog"
    }

    /**
     * The caller sets this before OK is tapped; if it is null, a valid password only dismisses the
     * dialog.
     */
    var onOkClickListener: ((password: String) -> Unit?)? = null

    /**
     * The layout is inflated through a wrapper of the fragment's context, so it takes the dialog
     * theme instead of the theme of the inflater that was passed in.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Daikin_Dialog_Two)).inflate(R.layout.dialog_openapi, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the error, so an old invalid-password message does not stay
                // while the user retypes.
                view.findViewById<TextInputLayout>(R.id.textInputField).error = ""
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        view.findViewById<TextInputEditText>(R.id.passwordField).addTextChangedListener(textWatcher)
        view.findViewById<View>(R.id.okButton).let { button ->
            (button as Button).setOnClickListener {
                if (!view.findViewById<TextInputEditText>(R.id.passwordField).text.toString().isValidPassword()) {
                    view.findViewById<TextInputLayout>(R.id.textInputField).error = resources.getString(R.string.error_invalid_password)
                } else {
                    view.findViewById<TextInputLayout>(R.id.textInputField).error = ""
                    // The dialog is dismissed before the listener runs, and the password is read
                    // from the field again to pass it on.
                    dismiss()
                    onOkClickListener?.invoke(view.findViewById<TextInputEditText>(R.id.passwordField).text.toString())
                }
            }
        }
    }

}
