/*
 * Shows the first step of adding a home location. The user types a location name, and tapping the
 * address row opens EditAddressFragment in its "adding" mode with that name; if the name is empty,
 * an info dialog appears instead. The previous and next buttons are hidden, and back presses go
 * through a handler that shows a wait dialog while disableBackPressed is set. init and
 * initBottomBar are open so that subclasses can change the setup.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.home

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.extensions.hideSoftKeyboard
import com.lorravan.daikinonehome.presentation.extensions.showSoftKeyboard
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.EditAddressFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextViewV2

open class AddHomeLocationFragment : BaseFragment<CreateAccountViewModel>() {

    /**
     * Uses the base back handling only while disableBackPressed is false; otherwise the user sees
     * a please-wait dialog and stays on this screen.
     */
    private val handleOnBackPressed: () -> Unit = {
        if (!disableBackPressed) {
            handleBackPressed()
        }
        else {
            val fragment = InfoDialogFragment.newInstanceString("Adding location", "please wait until this operation is completed")
            showDialogFragment(fragment)
        }
    }

    /**
     * Scoped to this fragment, so each instance gets its own CreateAccountViewModel.
     */
    override fun onCreateViewModel(): CreateAccountViewModel =
        ViewModelProvider(this).get(CreateAccountViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.fragment_add_home_location

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init and initBottomBar run after super, once the view exists, since both use
        // requireView.
        init()

        initBottomBar()

        setBackPressedCallback(handleOnBackPressed)
    }

    override fun getTitle(): String {
        return getString(R.string.label_add_location)
    }

    override fun onResume() {
        super.onResume()
        // An empty name field gets the soft keyboard; a filled one gets focus with the cursor
        // moved to the end of its text.
        if(view?.findViewById<EditText>(R.id.vLocationName)?.text.isNullOrEmpty()) {
            showSoftKeyboard(requireView().findViewById(R.id.vLocationName))
        }
        else {
            view?.findViewById<EditText>(R.id.vLocationName)?.requestFocus()
            view?.findViewById<EditText>(R.id.vLocationName)?.setSelection(view?.findViewById<EditText>(R.id.vLocationName)?.text?.length!!)
        }
    }
    override fun onPause() {
        super.onPause()
        hideSoftKeyboard()

    }

    protected open fun initBottomBar() {

        requireView().findViewById<Button>(R.id.vPrevious).visibility = View.GONE
        requireView().findViewById<Button>(R.id.vNext).visibility = View.GONE

    }

    protected open fun init(){

        // click on open address
        requireView().findViewById<ArrowTextViewV2>(R.id.vAddress).setOnClickListener{
            // Only an exactly empty string is rejected; a name made only of spaces passes through.
            if (requireView().findViewById<EditText>(R.id.vLocationName).text.toString() == "") {
                // show an alert stating to fill the location name
                val fragment = InfoDialogFragment.newInstanceString("Empty location name", "please assign a location name before continuing.")
                showDialogFragment(fragment)
            }
            else {

                openFragment(
                    EditAddressFragment.newInstance(
                        "",
                        requireView().findViewById<EditText>(R.id.vLocationName).text.toString(),
                        "adding"
                    ), true)
            }
        }

    }

    companion object {

        fun newInstance() = AddHomeLocationFragment()
    }
}
