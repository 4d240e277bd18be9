/*
 * Reuses the add-location screen, changing only the instruction text, which it swaps after the
 * parent has set up the view, and the title.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.lorravan.daikinonehome.R

class AddAnotherHomeLocationFragment : AddHomeLocationFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that the parent's setup is done before the label is replaced.
        requireView().findViewById<TextView>(R.id.vAddHomeInstructions).setText(R.string.label_name_address_for_home)
    }

    override fun getTitle(): String {
        return getString(R.string.label_add_location)
    }

    companion object {

        fun newInstance() = AddAnotherHomeLocationFragment()
    }
}
