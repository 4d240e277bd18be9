/*
 * Lets the user request a password reset for an email address, send the request through the view
 * model, and react to the result. The email from the fragment arguments is placed in the field and
 * the view model before anything is sent. Observers on four view model fields are added in
 * onResume and removed in onPause, so results reach this UI only while it is in front. A submitted
 * email moves on to ConfirmPasswordFragment, a failure shows a dialog chosen by the response
 * message or status code, and an unauthorized flag starts a logout.
 */
package com.lorravan.daikinonehome.presentation.ui.forgotpassword

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.presentation.extensions.hideSoftKeyboard
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.extensions.showSoftKeyboard
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.LogoutHandler
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.registration.ConfirmAccountActivity

class ForgotPasswordFragment : BaseFragment<ForgotPasswordViewModel>() {

    companion object {
        private const val KEY_EMAIL = "email"

        /**
         * Stores the email under KEY_EMAIL. onViewCreated reads it back, so a recreated fragment
         * fills in the same address.
         */
        fun newInstance(email: String): ForgotPasswordFragment {
            val frag = ForgotPasswordFragment()
            val args = Bundle()
            args.putString(KEY_EMAIL, email)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreateViewModel(): ForgotPasswordViewModel {
        // The owner is the host activity, not this fragment, so every fragment of that activity
        // that asks the same way gets one shared ForgotPasswordViewModel.
        return ViewModelProvider(requireActivity()).get(ForgotPasswordViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoadingIndicator()

        // A null argument skips all prefill. An empty string still sets the field and
        // viewModel.email, but it leaves the button's enabled state as the layout set it.
        val email = arguments?.getString(KEY_EMAIL)
        email?.let {
            viewModel.email = it
            requireView().findViewById<EditText>(R.id.vEmail).setText(it)
            if (it != "") {
                requireView().findViewById<Button>(R.id.submitforgotpasswordemail).isEnabled = true
            }
            // Keep the cursor at the end of the prefilled email
            requireView().findViewById<EditText>(R.id.vEmail).onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                (view as EditText).setSelection(view.getText().length)
            }
        }

        // Disabling the button first blocks repeat submits while the request runs. Only the error
        // handler turns it back on.
        requireView().findViewById<Button>(R.id.submitforgotpasswordemail).setOnClickListener {
            requireView().findViewById<Button>(R.id.submitforgotpasswordemail).isEnabled = false
            showSpinner()
            viewModel.restorePassword()
        }

        // A toolbar tap finishes the host activity and also runs handleBackPressed.
        requireView().findViewById<View>(R.id.vToolbar).setOnClickListener {
            getActivity()?.finish()
            handleBackPressed()
        }
    }

    override fun getTitle(): String {
        return getString(R.string.title_forgot_password)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_forgot_password
    }

    private fun showSpinner() {
        setShowSpinner(true)
    }

    override fun onResume() {
        super.onResume()
        // Each add here is paired with a remove in onPause that passes the same stored lambda, so
        // no observer is left behind after the fragment pauses.
        viewModel.enableSubmitButton.onChanged(enableSubmitButtonCallback)
        viewModel.emailSubmitted.onChanged(emailSubmittedCallback)
        viewModel.errorOnResetRequest.onChanged(errorOnResetRequestCallback)
        viewModel.unauthorized.onChanged(unauthorizedCallback)
        showSoftKeyboard(requireView().findViewById(R.id.vEmail))
    }

    override fun onPause() {
        super.onPause()
        viewModel.enableSubmitButton.removeOnChangedCallback(enableSubmitButtonCallback)
        viewModel.emailSubmitted.removeOnChangedCallback(emailSubmittedCallback)
        viewModel.errorOnResetRequest.removeOnChangedCallback(errorOnResetRequestCallback)
        viewModel.unauthorized.removeOnChangedCallback(unauthorizedCallback)
        hideSoftKeyboard()
    }

    /**
     * These lambdas are kept as fields, not built inline, so onPause can remove the exact function
     * objects that onResume registered.
     */
    private val enableSubmitButtonCallback: (Boolean) -> Unit = {
        handleEnableSubmitButtonCallback(it)
    }
    private val emailSubmittedCallback: (String) -> Unit = {
        handleEmailSubmittedCallback(it)
    }
    private val errorOnResetRequestCallback: (ConfirmationResponse) -> Unit = {
        handleErrorOnResetRequestCallback(it)
    }
    private val unauthorizedCallback: (Boolean) -> Unit = {
        handleUnauthorizedCallback(it)
    }

    /**
     * An empty email is ignored. After a success, the arguments are cleared so a recreated view no
     * longer fills in the old email. emailSubmitted is also reset to "" so the stored value does
     * not lead to a second navigation.
     */
    private fun handleEmailSubmittedCallback(email: String) {
        setShowSpinner(false)
        if (!TextUtils.isEmpty(email)) {
            arguments?.clear()
            requireView().findViewById<EditText>(R.id.vEmail).setText(email)
            viewModel.emailSubmitted.set("")
            openFragment(ConfirmPasswordFragment.newInstance(), false)
        }
    }

    /**
     * The message is matched by exact text, and the status code is checked only when no name
     * matches. For example, message "Foo" with statusCode 400 shows the invalid-email error, while
     * the same message with statusCode 500 shows the try-again-later text.
     */
    private fun handleErrorOnResetRequestCallback(confirmationResponse: ConfirmationResponse) {
        var content : String = ""
        var title: String = ""
        var okListener: (() -> Unit)? = null;

        requireView().findViewById<Button>(R.id.submitforgotpasswordemail).isEnabled = true
        setShowSpinner(false)
        when(confirmationResponse.message) {
            "InternalErrorException" -> {
                title = resources.getString(R.string.passwordreset_notauthorizedexception_title)
                content = resources.getString(R.string.pleasetryagainlater)
            }
            "NotAuthorizedException" -> {
                title = resources.getString(R.string.passwordreset_notauthorizedexception_title)
                content = resources.getString(R.string.pleasetryagainlater)
            }
            "UserNotConfirmedException" -> {
                title = resources.getString(R.string.passwordreset_usernotconfirmedexception_title)
                // Only this branch gives the dialog an OK action: it opens ConfirmAccountActivity
                // with selection "confirmaccount" and then finishes the current activity. In every
                // other branch okListener stays null.
                okListener = {
                    val intent : Intent = Intent(context, ConfirmAccountActivity::class.java)
                    intent.putExtra("selection", "confirmaccount")
                    startActivity(Intent(intent))
                    getActivity()?.finish()
                }
                content = ""
            }
            else -> {
                if(confirmationResponse.statusCode == 400) {
                    title = resources.getString(R.string.label_error)
                    content = resources.getString(R.string.error_invalid_email_msg)
                }
                else {
                    title = resources.getString(R.string.passwordreset_notauthorizedexception_title)
                    content = resources.getString(R.string.pleasetryagainlater)
                }

            }
        }

        showDialogFragment(
            InfoDialogFragment.newInstanceString(title, content).apply {
                setOkCallback(okListener)
            }
        )

    }

    /**
     * Logout runs only when the flag is true and the fragment still has both an activity and a
     * context. A false value does nothing.
     */
    private fun handleUnauthorizedCallback(unauthorized: Boolean) {
        if (unauthorized) {
            activity?.let { activity ->
                context?.let { context ->
                    LogoutHandler(
                        context,
                        activity,
                    ).logout()
                }
            }
        }
    }

    private fun handleEnableSubmitButtonCallback(enable: Boolean) {}
    
}
