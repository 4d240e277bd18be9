/*
 * Dialog that shows the scanned entries in a list, or a message view when there are none, with two
 * buttons that each run an optional callback and then close the dialog. Callers must assign list
 * and the callbacks before the view is created, because list is read only once, in onViewCreated.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.network.clients.lite.model.ResponseScan
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import kotlinx.android.synthetic.main.dialog_wite.*

class Dialog3 : DialogFragment() {
    var scanAgainButton : (()-> Unit)? = null
    var declineButton : (()-> Unit)? =  null
    val homeAdapter = HomeAdapter()
    var list = listOf<ResponseScan>()
    // The setter touches the views, so assigning it before onViewCreated fails. It always gives
    // the list and the message opposite visibility.
    var isListVisible: Boolean = true
        set(value) {
            vHomes.setVisible(value)
            field_message.setVisible(!value)
            field = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_wite, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vHomes.adapter = homeAdapter

        val decoration = DividerItemDecoration(vHomes.context,
                DividerItemDecoration.VERTICAL)
        val horizontalDivider = ContextCompat.getDrawable(vHomes.context,
                R.drawable.diveder)
        // If the drawable is missing, the decoration keeps its default divider.
        horizontalDivider?.let { decoration.setDrawable(it) }
        vHomes.addItemDecoration(decoration)

        if (list.isNotEmpty()) {
            isListVisible = true
            homeAdapter.setData(list)
        } else {
            isListVisible = false
        }

        bCancel.setOnClickListener {
            // A null callback is skipped, and the dialog still closes.
            declineButton?.let { it() }
            dismiss()
        }
        button.setOnClickListener {
            scanAgainButton?.let { it() }
            dismiss()
        }
    }
}
