/*
 * Runs the change-password screen: three password fields, each with its own show/hide toggle, and
 * a Save button that starts a spinner and calls the view model's changePassword. The fragment
 * listens to the view model's observable flags only while resumed, and each result handler hides
 * the spinner and most make Save clickable again. After a successful update, the dialog's OK
 * disables the home geofences for the stored email. When that finishes, the geofence handler stops
 * the session and restarts at StartupActivity. An error dialog sends the user back, and an
 * unauthorized flag logs the user out.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.edit

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.extensions.hideSoftKeyboard
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import com.lorravan.daikinonehome.presentation.extensions.showSoftKeyboard
import com.lorravan.daikinonehome.presentation.extensions.start
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.ChangePasswordViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.LogoutHandler
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.HomeGeofence
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity

import kotlinx.android.synthetic.main.fragment_change_password.*

class ChangePasswordFragment : BaseFragment<ChangePasswordViewModel>() {

    companion object {
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }

    private var menuDone: MenuItem? = null

    // The callbacks are kept as fields so that onPause passes removeOnChangedCallback the same
    // instance that onResume registered; a new lambda would not match the registered one.
    private val changePasswordValidCallback: (Boolean) -> Unit = { handlechangePasswordValid(it) }
    // Only a true value is handled; the handler sets the flag back to false, and that change is
    // ignored here.
    private val passwordsUnmatchedCallback: (Boolean) -> Unit = { if (it) handlePasswordsUnmatched() }
    private val passwordUpdatedCallback: (String) -> Unit = { handlePasswordUpdated(it) }
    private val errorUpdatePasswordCallback: (String) -> Unit = { handleErrorUpdatePassword(it) }
    private val geofencesDisabledCallback: (Boolean) -> Unit = { handleGeofencesDisabledCallback(it) }
    private val unauthorizedCallback: (Boolean) -> Unit = { handleUnauthorizedCallback(it) }

    // Passing this to ViewModelProvider scopes the view model to this fragment, so it lasts as
    // long as the fragment does.
    override fun onCreateViewModel() = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)

    override fun getLayoutId() = R.layout.fragment_change_password
    override fun getTitle() = getString(R.string.title_change_password)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the host that this fragment adds options menu items.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindLoadingIndicator()

        initListeners()
        updateMenuDone()
    }

    // Save is shown or hidden from the view model's current validity, but only once menuDone holds
    // a value.
    private fun updateMenuDone() {
        if (menuDone != null) {
            vSaveButton.setVisible(viewModel.changePasswordValid.get())
        }
    }

    private fun handlechangePasswordValid(valid: Boolean) {
        vSaveButton.isEnabled = valid

        updateMenuDone()
    }

    override fun onResume() {
        super.onResume()
        // Makes Save clickable again when returning to the screen, in case a request had disabled
        // it before the pause.
        vSaveButton.isClickable = true

        // Registering here and removing in onPause means the handlers only touch views while the
        // fragment is resumed.
        onChanged(viewModel.changePasswordValid, changePasswordValidCallback)
        onChanged(viewModel.passwordUpdated, passwordUpdatedCallback)
        onChanged(viewModel.errorUpdatePassword, errorUpdatePasswordCallback)
        onChanged(viewModel.geofencesDisabled, geofencesDisabledCallback)
        onChanged(viewModel.passwordsUnmatched, passwordsUnmatchedCallback)
        onChanged(viewModel.unauthorized, unauthorizedCallback)

        // Moves focus to the current-password field and opens the keyboard.
        showSoftKeyboard(vAppNameEditText)
    }

    override fun onPause() {
        super.onPause()

        removeOnChangedCallback(viewModel.changePasswordValid, changePasswordValidCallback)
        removeOnChangedCallback(viewModel.passwordUpdated, passwordUpdatedCallback)
        removeOnChangedCallback(viewModel.errorUpdatePassword, errorUpdatePasswordCallback)
        removeOnChangedCallback(viewModel.geofencesDisabled, geofencesDisabledCallback)
        removeOnChangedCallback(viewModel.passwordsUnmatched, passwordsUnmatchedCallback)
        removeOnChangedCallback(viewModel.unauthorized, unauthorizedCallback)

        hideSoftKeyboard()
    }

    private fun handlePasswordsUnmatched() {

        loading_spinner?.visibility=View.GONE
        vSaveButton.isClickable = true
        // Setting the flag back to false lets a later mismatch be reported as a new change to
        // true.
        viewModel.passwordsUnmatched.set(false)
    }

    private fun handlePasswordUpdated(message: String) {
        loading_spinner?.visibility=View.GONE
        vSaveButton.isClickable = true
        // Pressing OK starts geofence clean-up for the stored email, which leads on to
        // handleGeofencesDisabledCallback.
        showDialogFragment(InfoDialogFragment.newInstanceString(getString(R.string.label_update), message).apply {
            setOkCallback { clearGeofences(Domain.getConfig().storedEmail) }
        })
        vSaveButton.isClickable = true
    }

    private fun handleErrorUpdatePassword(message: String) {
        loading_spinner?.visibility=View.GONE
        // The message picks the dialog text. For example, "timed out" gives the unable-to-connect
        // title with the try-again-later text, "InternalErrorException" gives the error title with
        // the generic error text, and any other message is shown as it is under the error title.
        val error = if(message=="InternalErrorException"){ getString(R.string.an_error_occurred)}
        else if(message=="timed out"){ resources.getString(R.string.pleasetryagainlater)}
        else {
            message
        }
        val head=if(message=="timed out"){ getString(R.string.unable_to_connect)}
        else {
            getString(R.string.label_error)
        }
        showDialogFragment(InfoDialogFragment.newInstanceString(head , error).apply {
            // Closing the error dialog leaves the screen.
            setOkCallback { backPressed() }
        })
        vSaveButton.isClickable = true
    }

    private fun initListeners() {
        initPasswordVisibilityListeners()

        vSaveButton.setOnClickListener {
            // Disable the button while the change request is running
            it.isClickable=false;
            // The spinner's background is started as a frame animation so the user sees progress
            // until a result handler hides it.
            loading_spinner?.visibility=View.VISIBLE
            val animationDrawable = loading_spinner?.background as AnimationDrawable
            animationDrawable.start()
            viewModel.changePassword()
        }
    }

    private fun initPasswordVisibilityListeners() {
        // Each eye button toggles only the field it sits next to.
        vShowCurrentPassword.setOnClickListener {
            changePasswordTextVisibility(vAppNameEditText, vShowCurrentPassword)
        }

        vShowNewPassword.setOnClickListener {
            changePasswordTextVisibility(vNewPassword, vShowNewPassword)
        }

        vShowConfirmPassword.setOnClickListener {
            changePasswordTextVisibility(vConfirmPassword, vShowConfirmPassword)
        }
    }

    private fun clearGeofences(email: String) {
        // If the fragment has no context, nothing runs, so the geofence callback never fires and
        // the session is not ended.
        context?.also {
            val geofence = HomeGeofence(it)
            viewModel.disableGeofencesOnLogout(geofence, email);
        }
    }

    // The value is not read, so any change to the flag ends the session, opens StartupActivity and
    // finishes the current activity.
    private fun handleGeofencesDisabledCallback(value: Boolean) {
        loading_spinner?.visibility=View.GONE
        if (context != null) {
            Log.d("handlegeofences", "geofencesdisabled triggered with context")
            Domain.session?.stopSession()
            start(StartupActivity::class.java)
            activity?.finish()
        }
    }

    private fun handleUnauthorizedCallback(value: Boolean) {
        if (value) {
            // The elvis returns skip the logout when the fragment is no longer attached to a
            // context or an activity.
            LogoutHandler(this.context ?: return, activity ?: return).logout()
        }
    }
}
