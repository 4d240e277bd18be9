/*
 * Account settings screen that shows the app version and the stored owner name, opens the edit,
 * messages, legal and integration screens, logs out, and runs account deletion. On every resume it
 * registers callbacks on HomeViewModel's observable fields with plusAssign and then fetches owner
 * details; onPause calls dispatchAll to pair with those registrations. Deletion runs confirm
 * dialog, then deleteLocationsOnDeleteAccount, then the accountDeleted success dialog, whose OK
 * button stops the session, clears homes and calls clearGeofences. The geofence result then sends
 * the user back to StartupActivity, and any location timeout shows a retry dialog.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.extensions.start
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit.EditAccountOwnerFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.homeintegration.HomeIntegrationFragment
import com.lorravan.daikinonehome.presentation.ui.registration.termsofservice.AccountTermAndPrivacyFragment
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import com.lorravan.daikinonehome.presentation.util.Utils
import kotlinx.android.synthetic.main.fragment_account.*

class AccountFragment : BaseFragment<HomeViewModel>(), View.OnClickListener {

    companion object {

        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }

    override fun onCreateViewModel(): HomeViewModel {
        return ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun getTitle(): String = getString(R.string.title_account_settings)

    override fun getLayoutId(): Int = R.layout.fragment_account

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Utils.version gives a pair whose two parts build the label, so a pair of 2 and 15 shows
        // as "v2.15".
        Utils.version(context).let {
            version_number.text = "v${it.first}.${it.second}"
        }
        initListeners()
        // The stored name keeps its parts joined by '#', so "First#Last" is shown as "First Last".
        vAccountOwner.setSecondaryText(Domain.config.storedName.replace("#", " "))
    }

    override fun onResume() {
        super.onResume()
        // This runs again on every resume so a name changed on the edit screen appears before the
        // fresh fetch returns.
        vAccountOwner.setSecondaryText(Domain.config.storedName.replace("#", " "))

        viewModel.apply {
            setAccountCreationListener()
            plusAssign(ownerDetailsRetrieved, ownerDetailsRetrievedCallback)
            plusAssign(deleteAccountError, deleteAccountErrorCallback)
            plusAssign(geofencesDisabled, geofencesDisabledCallback)
            plusAssign(accountDeleted, accountDeletedCallback)
            plusAssign(locationReplacedTimeout, locationReplacedTimeoutCallback)
            plusAssign(locationDetailsRetrieveTimeout, locationDetailsRetrievedTimeoutCallback)
            plusAssign(locationRetrieveTimeout, locationRetrievedTimeoutCallback)
            plusAssign(locationPostedTimeout, locationPostedTimeoutCallback)
            plusAssign(locationDeletedTimeout, locationDeletedTimeoutCallback)
            plusAssign(errorOnGeofenceCreated, errorOnGeofenceCreatedCallback)
        }

        // The spinner stays up until the owner-details callback or a timeout callback clears it.
        showSpinner = true
        viewModel.fetchOwnerDetails()
    }

    override fun onPause() {
        super.onPause()
        // This call pairs with the plusAssign registrations made in onResume.
        viewModel.dispatchAll()
    }

    private fun initListeners() {

        arrayOf<View>(
            vAccountOwner, vMessages, vLegalNotices, vLogout, vOpenApi
        ).forEach { it.setOnClickListener(this) }

        // Inside the builder's apply block the receiver is the builder, so this explicit reference
        // keeps resources and flags pointing at the fragment.
        val fr: AccountFragment = this
        vDeleteAccount.setOnClickListener {

            // Back press stays disabled and the spinner stays visible while the dialog is open;
            // only Cancel resets them, which is why the dialog is made non-cancelable below.
            fr.disableBackPressed = true
            fr.showSpinner = true

            fr.context?.let { context ->

                AlertDialog.Builder(context).apply {

                    setTitle(fr.resources.getString(R.string.delete_account_dialog_title))
                    setMessage(fr.resources.getString(R.string.delete_account_dialog_message))
                    setPositiveButton(
                        fr.resources.getString(R.string.delete)
                    ) { dialog, _ ->
                        (activity as DashboardActivity).isIgnoreOnBackPressed = true
                        (activity as DashboardActivity).isDeleteAcc = true
                        // Deletion starts by removing locations, and its outcome comes back
                        // through the accountDeleted or deleteAccountError callbacks registered in
                        // onResume.
                        viewModel.deleteLocationsOnDeleteAccount()
                        dialog.dismiss()
                    }
                    setCancelable(false)
                    setNegativeButton(fr.resources.getString(R.string.cancel)) { dialog, _ ->
                        fr.disableBackPressed = false
                        fr.showSpinner = false
                        dialog.dismiss()
                    }

                    create().also {
                        it.show()
                    }

                }
            }

        }
    }

    private val accountDeletedCallback: (Boolean) -> Unit = { handleAccountDeletedCallback(it) }

    // The boolean is not read, so the success dialog is shown whenever this callback fires.
    private fun handleAccountDeletedCallback(deleted: Boolean) {
        showSpinner = false


        context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Success")
            builder.setMessage("Account deletion successful")
            builder.setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                // The email is read before the session is stopped and homes are cleared, so
                // clearGeofences still gets the stored address.
                val email = Domain.config.storedEmail
                Domain.session?.stopSession()
                Domain.config.putStoredHomes(arrayListOf())
                viewModel.clearGeofences(email)
            }
            val alert = builder.create()
            alert.setCancelable(false)
            alert.show()
        }

    }

    private val errorOnGeofenceCreatedCallback: (String) -> Unit = { handleerrorOnGeofenceCreatedCallback(it) }

    // This does the same as the geofences-disabled handler: it stops the session and returns to
    // startup whatever the message is.
    private fun handleerrorOnGeofenceCreatedCallback(msg: String) {
        showSpinner = false


        context?.let { context ->
            Log.d("geofx", "geofencesdisabled triggered with context")
            Domain.session?.stopSession()
            // Finishing the host activity after starting StartupActivity keeps Back from returning
            // to the dashboard of a closed session.
            start(StartupActivity::class.java)
            activity?.finish()
        }

    }

    private val geofencesDisabledCallback: (Boolean) -> Unit = { handleGeofencesDisabledCallback(it) }

    private fun handleGeofencesDisabledCallback(disabled: Boolean) {
        showSpinner = false


        context?.let { context ->
            Log.d("geofx", "geofencesdisabled triggered with context")
            Domain.session?.stopSession()
            start(StartupActivity::class.java)
            activity?.finish()
        }

    }

    private val deleteAccountErrorCallback: (String) -> Unit = { handleDeleteAccountErrorCallback(it) }

    // The dialog text is read from the field's current value rather than from the parameter.
    private fun handleDeleteAccountErrorCallback(error: String) {
        showSpinner = false


        context?.let { context ->

            AlertDialog.Builder(context).apply {
                setTitle("Unable to delete account")
                // Calling toString on the field's value means a null value is shown as the text
                // "null".
                setMessage(viewModel.deleteAccountError.get().toString())
                setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }

                create().also {
                    it.show()
                }
            }

        }

    }

    private val ownerDetailsRetrievedCallback: (Boolean) -> Unit = { handleOwnerDetailsRetrievedCallback(it) }

    // The spinner clears on either result, but the label is refreshed only when retrieval
    // succeeded.
    private fun handleOwnerDetailsRetrievedCallback(retrieved: Boolean) {
        showSpinner = false

        if (retrieved) {
            vAccountOwner.setSecondaryText(Domain.config.storedName.replace("#", " "))
        }

    }

    // Unknown or null view ids fall through and do nothing; the delete row is handled by its own
    // listener in initListeners.
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.vAccountOwner -> openFragment(EditAccountOwnerFragment.newInstance())
            R.id.vMessages -> openFragment(MessageSettingsFragment.newInstance())
            R.id.vLegalNotices -> openFragment(AccountTermAndPrivacyFragment.newInstance(true))
            R.id.vOpenApi -> openFragment(HomeIntegrationFragment.newInstance())
            R.id.vLogout -> viewModel.logout()
        }
    }

    // All five timeout callbacks ignore false values and share one dialog, so a true value from
    // any location call gives the same message.
    private val locationReplacedTimeoutCallback: (Boolean) -> Unit = {
        if (it) showTimeoutFragment()
    }

    private val locationDetailsRetrievedTimeoutCallback: (Boolean) -> Unit = {
        if (it) showTimeoutFragment()
    }

    private val locationRetrievedTimeoutCallback: (Boolean) -> Unit = {
        if (it) showTimeoutFragment()
    }

    private val locationPostedTimeoutCallback: (Boolean) -> Unit = {
        if (it) showTimeoutFragment()
    }

    private val locationDeletedTimeoutCallback: (Boolean) -> Unit = {
        if (it) showTimeoutFragment()
    }

    // The spinner is cleared even when the fragment is detached, but the retry dialog is shown
    // only while a context exists.
    private fun showTimeoutFragment() {
        showSpinner = false


        context?.let { context ->

            AlertDialog.Builder(context).apply {
                setTitle(resources.getString(R.string.unable_to_connect))
                setMessage(resources.getString(R.string.please_try_again))
                setPositiveButton(resources.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }

                create().also {
                    it.show()
                }
            }

        }
    }

}
