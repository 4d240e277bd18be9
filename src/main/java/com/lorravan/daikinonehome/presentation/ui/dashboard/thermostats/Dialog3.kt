/*
 * Shows a dialog from the thermostat-offline layout with an optional body text and two buttons.
 * Each button runs its caller-supplied callback and then closes the dialog, so callers set
 * textBody and both callbacks before the view is created.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lorravan.daikinonehome.R

class Dialog3() : DialogFragment() {

    /**
     * Read once in onViewCreated; when null, the layout's own text stays.
     */
    var textBody: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_thetmostat_offline, null)
    }

    var joinNowButton:(()->Unit)? = null
    var maybeLaterButton:(()->Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textBody?.let {
            requireView().findViewById<TextView>(R.id.text).text = it
        }
        requireView().findViewById<Button>(R.id.bJoinNow).setOnClickListener {
            joinNowButton?.invoke()
            // The callback runs before dismiss, so a null callback still closes the dialog.
            dismiss()
        }
        requireView().findViewById<Button>(R.id.bMaybeLater).setOnClickListener {
            maybeLaterButton?.invoke()
            dismiss()
        }
    }
}
