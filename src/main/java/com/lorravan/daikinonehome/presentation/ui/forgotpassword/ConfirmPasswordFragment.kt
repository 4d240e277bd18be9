/*
 * Drives the last step of a password reset: the user types a new password twice and enters a code
 * in pinview, and the screen shows the outcome from an activity-wide ForgotPasswordViewModel.
 * onResume registers one handler per view-model observable and onPause removes them, so events
 * only reach a resumed fragment. A confirmed reset shows a dialog whose OK action turns off home
 * geofences for the stored email. When the geofence step reports back, by either success or error,
 * the session is stopped and the app restarts at StartupActivity. Error codes from the confirm and
 * resend requests are turned into localized dialogs.
 */
package com.lorravan.daikinonehome.presentation.ui.forgotpassword

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.extensions.start
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.HomeGeofence
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.registration.ConfirmAccountActivity
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import kotlinx.android.synthetic.main.fragment_confirm_password.*

class ConfirmPasswordFragment() : BaseFragment<ForgotPasswordViewModel>() {

    companion object {
        fun newInstance() = ConfirmPasswordFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_confirm_password

    // Each handler is held in a field, so onResume and onPause pass the very same function object.
    // removeOnChangedCallback then gets the instance that onChanged registered.
    private val changingPasswordCallback: (Boolean) -> Unit = this::handleChangingPasswordCallback
    private val passwordRestoredCallback: (ConfirmationResponse) -> Unit =
        this::handlePasswordRestoredCallback

    private val errorResendCallback: (String) -> Unit = this::handleErrorResendCallback
    private val doResendCallback: (Boolean) -> Unit = this::handleDoResendCallback

    private val errorOnConfirmRequestCallback: (ConfirmationResponse) -> Unit =
        this::handleErrorOnConfirmRequestCallback

    private val errorOnGeofenceCreatedCallback: (String) -> Unit = this::handleErrorOnGeofenceCreated

    private val geofencesDisabledCallback: (Boolean) -> Unit = this::handleGeofencesDisabledCallback

    // Each eye icon toggles masking only for the password field beside it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vImageEye1.setOnClickListener {
            changePasswordTextVisibilityWhite(vNewPassword, vImageEye1)
        }

        vImageEye2.setOnClickListener {
            changePasswordTextVisibilityWhite(vConfirmPassword, vImageEye2)
        }
    }

    // Stops the view model's timer before the view goes away. Because the view model is scoped to
    // the activity, the timer would otherwise outlive this screen.
    override fun onDestroyView() {
        viewModel.cancelTimer()
        super.onDestroyView()
    }

    // The message defaults to empty, and a null callback means OK only closes the dialog.
    private fun showDialog(title: String, message: String = "", callback: (() -> Unit)? = null) {
        val dialog = InfoDialogFragment.newInstanceString(title, message)
        dialog.setOkCallback(callback)
        showDialogFragment(dialog)

    }

    override fun onCreateViewModel(): ForgotPasswordViewModel {
        // Uses the activity as the owner, so every fragment of the same activity that asks this
        // way gets one shared ForgotPasswordViewModel and its state.
        return ViewModelProvider(requireActivity()).get(ForgotPasswordViewModel::class.java)
    }

    override fun getTitle(): String? =
        getString(R.string.title_forgot_password)


    // Requires the spinner's background to be an AnimationDrawable, or the cast throws.
    private fun showSpinner() {
        loading_spinner.visibility = View.VISIBLE
        (loading_spinner.background as AnimationDrawable).start()
    }

    // Subscriptions happen here rather than in onViewCreated, so events raised while the fragment
    // is paused are not handled by it.
    override fun onResume() {
        super.onResume()
        viewModel.changingPassword.onChanged(changingPasswordCallback)
        viewModel.passwordRestored.onChanged(passwordRestoredCallback)
        viewModel.errorResend.onChanged(errorResendCallback)
        viewModel.doResend.onChanged(doResendCallback)
        viewModel.errorOnConfirmRequest.onChanged(errorOnConfirmRequestCallback)
        viewModel.geofencesDisabled.onChanged(geofencesDisabledCallback)
        viewModel.errorOnGeofenceCreated.onChanged(errorOnGeofenceCreatedCallback)
    }

    // Mirrors onResume one for one. An observable left registered would keep calling into this
    // fragment after it stops.
    override fun onPause() {
        super.onPause()
        viewModel.changingPassword.removeOnChangedCallback(changingPasswordCallback)
        viewModel.passwordRestored.removeOnChangedCallback(passwordRestoredCallback)
        viewModel.errorResend.removeOnChangedCallback(errorResendCallback)
        viewModel.doResend.removeOnChangedCallback(doResendCallback)
        viewModel.errorOnConfirmRequest.removeOnChangedCallback(errorOnConfirmRequestCallback)
        viewModel.geofencesDisabled.removeOnChangedCallback(geofencesDisabledCallback)
        viewModel.errorOnGeofenceCreated.removeOnChangedCallback(errorOnGeofenceCreatedCallback)
    }

    private fun handleChangingPasswordCallback(changingPassword: Boolean) {
        if (changingPassword) {
            showSpinner()
        } else {
            // The safe call skips the change when the synthetic view is no longer available.
            loading_spinner?.visibility = View.GONE
        }
    }

    private fun handlePasswordRestoredCallback(restored: ConfirmationResponse) {
        // Marks the request finished. The changingPassword observer, this fragment's included,
        // then treats it as done even before the result is checked.
        viewModel.changingPassword.set(false)
        // A response that is not confirmed shows nothing here. Failures arrive through
        // errorOnConfirmRequest instead.
        if (context != null && restored.confirmed) {
            // Shows the server message, and on OK starts clearing geofences for
            // Domain.config.storedEmail. That clearing leads to logout and restart.
            showDialog(
                getString(R.string.label_update),
                restored.message) { clearGeofences(Domain.config.storedEmail) }
        }
    }

    // Maps three known error strings to title and message pairs. Any other string still opens a
    // dialog, but with an empty title and message.
    private fun handleErrorResendCallback(errorResend: String) {
        if (context != null) {
            var title: String = ""
            var message: String = ""
            if (errorResend == "NotAuthorizedException") {
                title = resources.getString(R.string.userpasswordresetconfirm_notauthorizedexception_title)
                message = resources.getString(R.string.userpasswordresetconfirm_notauthorizedexception_message)
            } else if (errorResend == "timed out") {
                title = resources.getString(R.string.unable_to_connect)
                message = resources.getString(R.string.pleasetryagainlater)

            } else if (errorResend == "InternalErrorException") {
                title = resources.getString(R.string.userpasswordresetconfirm_toomanycodesrequested_title)
                message = resources.getString(R.string.userpasswordresetconfirm_toomanycodesrequested_message)

            }
            val dialog = InfoDialogFragment.newInstanceString(title, message)
            showDialogFragment(dialog)

        }
    }

    // Only a true value sends a new request. The flag is then set back to false, so a later
    // notification with the same value does not send the request again.
    private fun handleDoResendCallback(doResend: Boolean) {
        if (context != null && doResend) {
            viewModel.restorePassword()
            viewModel.doResend.set(false)
        }
    }

    // The spinner is hidden first, even when context is null, so a failed request never leaves it
    // running.
    private fun handleErrorOnConfirmRequestCallback(errorOnConfirmRequest: ConfirmationResponse) {
        loading_spinner?.visibility = View.GONE
        if (context != null) {
            val title: String
            val message: String
            // For example, "CodeMismatchException" gives the code-mismatch title with "please try
            // again". An unknown message falls to the else branch.
            when (errorOnConfirmRequest.message) {
                "InvalidPasswordException" -> {
                    title = getString(R.string.userpasswordresetconfirm_invalidpasswordexception_title)

                    showDialog(
                        title,
                        getString(R.string.please_try_again))
                }
                "NotAuthorizedException" -> {
                    title = getString(R.string.userpasswordresetconfirm_notauthorizedexception_title)

                    showDialog(
                        title,
                        getString(R.string.pleasetryagainlater))

                }
                "TooManyFailedAttemptsException" -> {
                    title = getString(R.string.userpasswordresetconfirm_toomanyfailedattemptsexception_title)

                    showDialog(title,
                        getString(R.string.pleasetryagainlater))
                }
                "UserNotConfirmedException" -> {
                    title = getString(R.string.userpasswordresetconfirm_usernotconfirmedexception_title)

                    // This dialog has no message. OK opens ConfirmAccountActivity with extra
                    // selection=confirmaccount and finishes the current activity, so the user
                    // can't come back here.
                    showDialog(title){
                        val passwordActivity = Intent(context, ConfirmAccountActivity::class.java)
                        passwordActivity.putExtra("selection", "confirmaccount")
                        startActivity(Intent(passwordActivity))
                        activity?.finish()
                    }

                }
                "InternalErrorException" -> {
                    // This uses the same title as TooManyFailedAttemptsException.
                    title = getString(R.string.userpasswordresetconfirm_toomanyfailedattemptsexception_title)

                    showDialog(title,
                        getString(R.string.pleasetryagainlater))
                }
                "ExpiredCodeException" -> {
                    title = getString(R.string.userpasswordresetconfirm_expiredcodeexception_title)

                    showDialog(title,
                        getString(R.string.userpasswordresetconfirm_expiredcodexception_message))
                }
                "CodeMismatchException" -> {
                    title = getString(R.string.userpasswordresetconfirm_codemismatchexception_title)

                    showDialog(title, getString(R.string.please_try_again))
                }
                else -> {
                    title = resources.getString(R.string.unable_to_connect)
                    message = resources.getString(R.string.pleasetryagainlater)

                    showDialog(title, message)
                }
            }
            // The entered code is cleared after every error, so the user must type it again.
            pinview.setText("")
        }

    }

    // If the fragment is detached, nothing is cleared, and no geofence callback will follow from
    // this call.
    private fun clearGeofences(email: String) {
        context?.let {
            // HomeGeofence is built from the current context. The result comes back through
            // geofencesDisabled or errorOnGeofenceCreated.
            viewModel.disableGeofencesOnLogout(HomeGeofence(it), email)
        }
    }

    // Ends the same way as handleGeofencesDisabledCallback: the user is logged out and sent to
    // StartupActivity whether or not the geofence step succeeded.
    private fun handleErrorOnGeofenceCreated(msg: String) {
        loading_spinner?.visibility = View.GONE
        if (context != null) {
            Log.d("handlegeofences", "geofencesdisabled triggered with context")
            Domain.session?.stopSession()
            start(StartupActivity::class.java)
            activity?.finish()
        }
    }

    // Stops any Domain session, starts StartupActivity and finishes this activity, so the reset
    // flow cannot be reached with Back.
    private fun handleGeofencesDisabledCallback(disabled: Boolean){
        loading_spinner?.visibility = View.GONE
        if (context != null) {
            Log.d("handlegeofences", "geofencesdisabled triggered with context")
            Domain.session?.stopSession()
            start(StartupActivity::class.java)
            activity?.finish()
        }
    }
}
