/*
 * Lets the user pick, per home, whether and how a dealer may access it, then sends or declines
 * those permissions. onViewCreated shows the spinner, starts viewModel.loadData and wires the
 * adapter and buttons. onResume attaches homesCallback and showError to the view model's
 * observables, and onPause detaches them, so results only reach the UI while resumed. The
 * adapter's isGroupSelected sets both the main button's label and what it does. Spinner state is
 * shared through mainBg, spinnerLayout and BaseFragment's showSpinner flag.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.permissions

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.presentation.extensions.dialog
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_permissions.*

class PermissionsFragment : BaseFragment<PermissionsViewModel>() {

    companion object {
        fun newInstance(): PermissionsFragment {
            return PermissionsFragment().apply { arguments = Bundle() }
        }
    }

    private val homeAdapter: LocationAdapter = LocationAdapter()


    // Fills the adapter before hiding the spinner. setData also fires onGroupSelectedListener,
    // which relabels the main button.
    private val homesCallback = { data: ArrayList<Home> ->
        updateText()
        homeAdapter.setData(data)
        hideSpinner()
    }

    // Any load error drops the spinner, and confirming the dialog leaves the screen.
    private val showError: (String) -> Unit = { message: String ->
        hideSpinner()
        dialog(
            getString(R.string.title_error), message,
            getString(R.string.ok) to { backPressed() }
        )
    }

    override fun onCreateViewModel(): PermissionsViewModel {
        return ViewModelProvider(this).get(PermissionsViewModel::class.java)
    }

    override fun getTitle(): String =
        getString(R.string.title_daikin_one_dealer)

    private fun updateText() {
        // Runs once before data arrives and again in homesCallback, so the dealer name shows once
        // the view model has it.
        this.text.text = getString(R.string.permission_txt_main, viewModel.getDealerName())
    }
    override fun showHomeIcon() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSpinnerWithMessage(true)
        // Clears every notification this app has posted when the screen opens.
        context?.let { NotificationManagerCompat.from(it).cancelAll() }

        vLocations.adapter = homeAdapter
        showSpinner = true
        viewModel.loadData(errorMessage = showError)
        updateText()
        vCancel.setOnClickListener {
            backPressed()
        }

        // Assigning the listener calls it at once. With no data yet, selected is empty and the
        // label reads decline. After setData with any homes, it switches to set_permissions.
        homeAdapter.onGroupSelectedListener = {
            vSetPermissions.text = getString(if (it) R.string.set_permissions else R.string.decline)
        }

        vSetPermissions.setOnClickListener {
            // True when at least one switch is on. For example, with three homes all switched off,
            // the info dialog opens instead.
            if (isCheckedData()) {
                showSpinnerWithMessage(true)
                // Sends every Item, including rows with isGroupChecked false, each carrying its
                // current access value.
                viewModel.updatePermissions(homeAdapter.getData()) { showDialog() }
            } else {
                showInfoDialog()
            }
        }

    }

    // Toggles both views together, so mess true hides the content and shows only the spinner.
    private fun showSpinnerWithMessage(mess: Boolean) {
        mainBg.setVisible(!mess)
        spinnerLayout.setVisible(mess)
    }

    private fun hideSpinner() {
        showSpinnerWithMessage(false)
        // Also resets the base class flag that onViewCreated set.
        showSpinner = false
    }

    fun showDialog() {
        hideSpinner()
        dialog(
            getString(R.string.title_permissions_next),
            getString(R.string.text_permissions_next, viewModel.dealerInfo()),
            getString(R.string.ok) to { backPressed() }
        )
    }

    private fun showInfoDialog() {
        hideSpinner()
        dialog(
            getString(R.string.title_warning_message), getString(R.string.text_warning_message),
            getString(R.string.continue__) to {
                viewModel.declinePermissions()
                backPressed()
            },
            getString(R.string.cancel__) to {
            }
        )
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_permissions

    private fun isCheckedData(): Boolean {
        return homeAdapter.isGroupSelected
    }

    override fun onResume() {
        super.onResume()
        onChanged(viewModel.homes2, homesCallback)
        onChanged(viewModel.getHomesError, showError)
        // Runs after both callbacks are attached.
        viewModel.compareData()
    }

    override fun onPause() {
        super.onPause()
        // Detaching here keeps the view-touching callbacks from running while the fragment is
        // paused.
        removeOnChangedCallback(viewModel.homes2, homesCallback)
        removeOnChangedCallback(viewModel.getHomesError, showError)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view model's work when the view is destroyed, then resets the spinner views
        // and flag.
        viewModel.destroy()
        hideSpinner()
    }
}
