/*
 * Lists the user's homes and opens a home's thermostats when a row is tapped. onViewCreated builds
 * the adapter, registers callbacks for the view model's home list, its load error and five timeout
 * flags, and then wires the click listeners. onResume shows the spinner and calls getAllHomes; the
 * result reaches homesCallback, which fills the adapter and hides the spinner. A load error shows
 * an info dialog, and each timeout flag that arrives as true shows a generic alert. onDestroyView
 * drops the adapter and calls destroy on the view model.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.homes

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.domain.models.room.LastLocation
import com.lorravan.daikinonehome.presentation.extensions.toast
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.AccountFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.thermostats.ThermostatsFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.modal.ModalItem
import com.lorravan.daikinonehome.presentation.ui.registration.home.AddAnotherHomeLocationFragment
import com.lorravan.daikinonehome.presentation.widgets.ArrowTextView

class HomesFragment : BaseFragment<HomeViewModel>() {

    companion object {
        const val TAG = "HomesFragment"
        fun newInstance() = HomesFragment()
    }

    /**
     * Created in onViewCreated and set to null in onDestroyView; every use goes through a safe
     * call, so a callback that arrives after the view is gone does not touch the list.
     */
    private var homeAdapter: HomeAdapter? = null

    override fun onCreateViewModel(): HomeViewModel {
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.fragment_homes

    override fun showHomeIcon() = false

    override fun getTitle() = getString(R.string.title_locations)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment turns off the toolbar back listener and asks to add items to the options
        // menu.
        setSetBackListenerForToolbar(false)
        setHasOptionsMenu(true)
    }

    /**
     * The adapter is released before viewModel.destroy() is called, so any callback that still
     * runs sees a null adapter.
     */
    override fun onDestroyView() {
        Log.w(TAG, "onDestroyView")
        super.onDestroyView()

        homeAdapter = null
        viewModel.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.w(TAG, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        setShowSpinner(true)

        homeAdapter = HomeAdapter()
        // The adapter must be attached before initListeners runs, because initListeners sets its
        // click listener through a safe call and would set nothing while homeAdapter is null.
        requireView().findViewById<RecyclerView>(R.id.vHomes).adapter = homeAdapter

        // Each plusAssign pairs a view model source with the callback that handles its values.
        viewModel.plusAssign(viewModel.homes, homesCallback)
        viewModel.plusAssign(viewModel.getHomesError, getHomesErrorCallback)
        viewModel.plusAssign(viewModel.locationReplacedTimeout, locationReplacedTimeoutCallback)
        viewModel.plusAssign(viewModel.locationDetailsRetrieveTimeout, locationDetailsRetrievedTimeoutCallback)
        viewModel.plusAssign(viewModel.locationRetrieveTimeout, locationRetrievedTimeoutCallback)
        viewModel.plusAssign(viewModel.locationPostedTimeout, locationPostedTimeoutCallback)
        viewModel.plusAssign(viewModel.locationDeletedTimeout, locationDeletedTimeoutCallback)

        initListeners()
    }

    override fun onPause() {
        Log.w(TAG, "onPause")
        super.onPause()
    }

    override fun onResume() {
        Log.w(TAG, "onResume")
        super.onResume()

        // The spinner is turned on again and the homes are reloaded on every resume, including a
        // return from a child fragment. It stays visible until homesCallback runs, either with the
        // loaded list or with an empty list after the error dialog.
        setShowSpinner(true)
        viewModel.getAllHomes()
    }

    override fun onStart() {
        Log.w(TAG, "onStart")
        super.onStart()
    }

    override fun onStop() {
        Log.w(TAG, "onStop")
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }

    /**
     * The add action opens the add-location screen; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add -> {
                openFragment(AddAnotherHomeLocationFragment.newInstance(), true)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The toast appears only when both the result is OK and the request code matches
        // ModalItem.ADD_HOME's code.
        if (resultCode == Activity.RESULT_OK && requestCode == ModalItem.ADD_HOME.requestCode) {
            toast("Home added")
        }
    }

    private val homesCallback: (ArrayList<Home>) -> Unit = {
        homeAdapter?.setData(it)
        setShowSpinner(false)
    }

    /**
     * The error text passed in is ignored; the dialog always shows fixed title and retry strings.
     */
    private val getHomesErrorCallback: (String) -> Unit = {
        handleGetHomesError(it)
    }

    /**
     * Each timeout callback shows the alert only for true, so a value of false leaves the screen
     * unchanged.
     */
    private val locationReplacedTimeoutCallback: (Boolean) -> Unit = {
        if (it)
            showTimeoutFragment()
    }

    private val locationDetailsRetrievedTimeoutCallback: (Boolean) -> Unit = {
        if (it)
            showTimeoutFragment()
    }

    private val locationRetrievedTimeoutCallback: (Boolean) -> Unit = {
        if (it)
            showTimeoutFragment()
    }

    private val locationPostedTimeoutCallback: (Boolean) -> Unit = {
        if (it)
            showTimeoutFragment()
    }

    private val locationDeletedTimeoutCallback: (Boolean) -> Unit = {
        if (it)
            showTimeoutFragment()
    }

    private fun handleGetHomesError(message: String) {
        showDialogFragment(
            InfoDialogFragment.newInstanceString(
                getString(R.string.get_locations_error_title),
                getString(R.string.pleasetryagainlater)
            ).also {
                it.setOkCallback {
                    // Pressing OK feeds an empty list into homesCallback, which clears the rows
                    // and hides the spinner.
                    homesCallback(ArrayList<Home>())
                }
            }
        )
    }

    private fun initListeners() {
        // The tapped position is resolved against the adapter's current list. The home's id is
        // saved as the last location before the thermostats screen for that home opens.
        homeAdapter?.setOnClickListener = { pos, _ ->
            homeAdapter?.getItem(pos)?.let { home ->
                viewModel.saveToDatabase(
                    LastLocation(home.id)
                )
                openFragment(
                    ThermostatsFragment.newInstance(
                        home.id
                    ), true
                )
            }
        }

        requireView().findViewById<ArrowTextView>(R.id.vMyAccount).setOnClickListener {
            openFragment(AccountFragment.newInstance(), true)
        }

        // The keyboard is hidden once all the listeners have been set.
        hideKeyboard()
    }

    private fun showTimeoutFragment() {
        // Without an attached context no alert is built, so a timeout that arrives while the
        // fragment is detached is dropped. The OK button only dismisses the alert and does not
        // retry the request.
        context?.let {
            val d = AlertDialog.Builder(it)
            d.setTitle(resources.getString(R.string.unable_to_connect))
            d.setMessage(resources.getString(R.string.please_try_again))
            d.setPositiveButton(resources.getString(R.string.ok)) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }

            val alert: AlertDialog = d.create()
            alert.show()
        }
    }

}
