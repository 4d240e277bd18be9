/*
 * Shows a three-button dialog. The caller sets the body text and the button actions through public
 * properties before showing it. onViewCreated puts textBody into the view and wires each button to
 * run its optional callback and then dismiss. These properties are not saved to a Bundle, so after
 * recreation they are null again: the layout's own text stays and each button only dismisses.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.lorravan.daikinonehome.R

class Dialog3 : DialogFragment() {
    var textBody: String? = null
    var joinNowButton: (() -> Unit)? = null
    var maybeLaterButton: (() -> Unit)? = null
    var declineButton: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_permissions3, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When textBody is null, the layout's default text is kept.
        textBody?.let {
            requireView().findViewById<TextView>(R.id.text).text = it
        }
        requireView().findViewById<Button>(R.id.bJoinNow).setOnClickListener {
            joinNowButton?.invoke()
            dismiss()
        }
        requireView().findViewById<Button>(R.id.bMaybeLater).setOnClickListener {
            maybeLaterButton?.invoke()
            dismiss()
        }
        requireView().findViewById<Button>(R.id.bDecline).setOnClickListener {
            declineButton?.invoke()
            dismiss()
        }
    }
}
