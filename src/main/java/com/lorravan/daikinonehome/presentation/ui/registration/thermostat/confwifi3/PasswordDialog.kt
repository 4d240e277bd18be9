/*
 * Shows a themed dialog with a password field and an OK button, and hands the typed text to
 * whoever set onOkClickListener. The layout is inflated through a themed context, an edit listener
 * clears the field's error on each keystroke, and OK dismisses the dialog before passing the text
 * on.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3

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
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PasswordDialog : DialogFragment() {

    /**
     * Set by the caller before the dialog is shown; when null, OK only dismisses. As a plain
     * property it is not restored if the system recreates the fragment.
     */
    var onOkClickListener: ((password: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wrapping the context makes the inflated views take Theme_Daikin_Dialog_Two instead of
        // the host's theme.
        val contextThemeWrapper =
            ContextThemeWrapper(context, R.style.Theme_Daikin_Dialog_Two)

        val localInflater = LayoutInflater.from(contextThemeWrapper)

        return localInflater.inflate(
            R.layout.dialog_openapi,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clear any shown error as soon as the user edits the password
        val textWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty error clears the message shown under the field, so any earlier error
                // disappears once the user starts typing.
                this@PasswordDialog.view?.findViewById<TextInputLayout>(R.id.textInputField)!!.error = ""
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        }

        view?.findViewById<TextInputEditText>(R.id.passwordField)!!
            .addTextChangedListener(textWatcher)

        view?.findViewById<Button>(R.id.okButton)!!.setOnClickListener {
            val password =
                this@PasswordDialog.view?.findViewById<TextInputEditText>(R.id.passwordField)!!.text.toString()

            dismiss()

            onOkClickListener?.invoke(
                this@PasswordDialog.view?.findViewById<TextInputEditText>(R.id.passwordField)!!.text.toString()
            )
        }
    }

    companion object {

        const val TAG = "PasswordDialog"
    }
}
