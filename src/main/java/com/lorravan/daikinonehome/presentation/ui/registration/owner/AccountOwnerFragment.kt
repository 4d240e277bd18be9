/*
 * Drives the owner-account step of registration: the user enters a location name, an email and a
 * password twice, and the Create Account button validates them before asking
 * CreateAccountViewModel to add the owner. Results come back through three observable values on
 * the ViewModel. Their callbacks are attached in onResume and detached in onPause, so only a
 * resumed fragment reacts. Success opens the confirmation screen, a failure shows a dialog chosen
 * by the error name, and an unauthorized signal logs the user out. Back presses are intercepted
 * from onCreate to onDestroy and ask for confirmation before leaving.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.owner

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.models.Account
import com.lorravan.daikinonehome.domain.network.clients.FirebaseUtils
import com.lorravan.daikinonehome.presentation.extensions.hideSoftKeyboard
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.extensions.showSoftKeyboard
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.LogoutHandler
import com.lorravan.daikinonehome.presentation.ui.dialog.ConfirmDialogFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.registration.confirmation.ConfirmAccountFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel
import com.lorravan.daikinonehome.presentation.ui.utils.isValidEmail
import com.lorravan.daikinonehome.presentation.ui.utils.isValidPassword
import android.os.Bundle
import kotlinx.android.synthetic.main.fragment_account_owner.*

class AccountOwnerFragment : BaseFragment<CreateAccountViewModel>() {
    override fun onCreateViewModel(): CreateAccountViewModel {
        return getViewModelProvider(activity)
    }

    private fun getViewModelProvider(activity: FragmentActivity?): CreateAccountViewModel {
        // The ViewModel is obtained with this fragment as its owner, so it is scoped to this
        // fragment rather than to the activity.
        return ViewModelProvider(this).get(CreateAccountViewModel::class.java)
    }

    // Asks before the user abandons registration. On yes the back callback is removed first, so
    // the forwarded activity back press is not intercepted again and does not just reopen this
    // dialog.
    val handleOnBackPressed: () -> Unit = {
        ConfirmDialogFragment.newInstance(
            R.string.title_start_over,
            R.string.message_start_over
        )
            .apply {
                okLabelId = R.string.yes
                cancelLabelId = R.string.no
                okCallback = {
                    removeOnBackPressedCallback()
                    activity?.onBackPressed()
                }
            }
            .let(::showDialogFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and removed in onDestroy, so the confirmation applies for the fragment's
        // whole lifetime, not only while it is resumed.
        setBackPressedCallback(handleOnBackPressed)
    }

    override fun onDestroy() {
        super.onDestroy()

        removeOnBackPressedCallback()
    }

    override fun getLayoutId() = R.layout.fragment_account_owner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomBar()
        initPasswordVisibilityListener()
        bindLoadingIndicator()

        // Lowercases each character as it is typed or pasted, so the email field never holds upper
        // case letters.
        vEmail.filters = arrayOf(AllLowerInputFilter()) }

    private fun initBottomBar(){
        vPrevious.visibility= View.GONE
        vNext.text= getString(R.string.label_create_account_create_account)
        vNext.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        vNext.setOnClickListener{
            //here to field validation
            validateFields()
        }
    }

    private fun initPasswordVisibilityListener(){
        vImageEye.setOnClickListener{
            changePasswordTextVisibility(vPassword, vImageEye)
        }
        vImageEye2.setOnClickListener{
            changePasswordTextVisibility(vConfirmPassword, vImageEye2)
        }
    }

    override fun onResume() {
        super.onResume()

        // Paired with the removals in onPause. The callbacks are fields, so the same instances
        // reach both calls.
        viewModel.ownerCreated.onChanged(ownerCreatedCallback)
        viewModel.errorMessageOwnerCreated.onChanged(errorMessageOwnerCreatedCallback)
        viewModel.unauthorized.onChanged(unauthorizedCallback)

        showSoftKeyboard(vLocationName)
    }

    override fun onPause() {
        super.onPause()

        viewModel.ownerCreated.removeOnChangedCallback(ownerCreatedCallback)
        viewModel.errorMessageOwnerCreated.removeOnChangedCallback(errorMessageOwnerCreatedCallback)
        viewModel.unauthorized.removeOnChangedCallback(unauthorizedCallback)

        hideSoftKeyboard()
    }

    // Held as fields because each evaluation of a method reference creates a new function object,
    // and removal needs the exact one that was added.
    private val unauthorizedCallback: (Boolean) -> Unit = this::handleUnauthorizedCallback
    private val ownerCreatedCallback: (Boolean) -> Unit = this::handleOwnerCreatedCallback
    private val errorMessageOwnerCreatedCallback: (Account) -> Unit = this::handleErrorMessageOwnerCreatedCallback


    // Logs out whenever notified, whatever the flag's value, but only while the fragment has both
    // an activity and a context.
    private fun handleUnauthorizedCallback(auth: Boolean){
        activity?.let{activity ->
            context?.let{ context ->
            LogoutHandler(context, activity).logout()
            }
        }
    }

    // The spinner started by validateFields is hidden in every case. A false value simply leaves
    // the user on the form.
    private fun handleOwnerCreatedCallback(created: Boolean){
        setShowSpinner(show = false)

        if(created)
            openFragment(ConfirmAccountFragment.newInstance(), false)
    }

    // The error name is first logged as an analytics event. The three recognised names each get
    // their own dialog, and any other or null message falls back to the internal-error dialog.
    private fun handleErrorMessageOwnerCreatedCallback(account: Account){
        setShowSpinner(show = false)
        val errorKey = hashMapOf<String,String>()
        errorKey["accountMessage"] = account.message.toString()
        FirebaseUtils.logEvent("ISSUE1334b", errorKey)
        when (account.message) {
            "InternalErrorException" ->
                showDialogFragment(
                    InfoDialogFragment.newInstanceString(
                        resources.getString(R.string.createaccount_internalerrorexception_title),
                        resources.getString(R.string.please_try_again)
                    )
                )
            "UserNameExistsException" ->
                showDialogFragment(
                    InfoDialogFragment.newInstanceString(
                        resources.getString(R.string.createaccount_usernameexistsexception_title),
                        ""
                    )
                )
            "InvalidPasswordException" ->
                showDialogFragment(
                    InfoDialogFragment.newInstanceString(
                        resources.getString(R.string.createaccount_invalidpasswordexception_title),
                        resources.getString(R.string.createaccount_invalidpasswordexception_message)
                    )
                )
            else -> showDialogFragment(
                InfoDialogFragment.newInstanceString(
                    resources.getString(R.string.createaccount_internalerrorexception_title),
                    resources.getString(R.string.please_try_again)
                )
            )
        }
    }


    private fun showSpinner(){
        setShowSpinner(true)
    }


    // Checks run in a fixed order. A password mismatch, or a password failing isValidPassword,
    // shows a dialog and stops, so "abc1" against "abc2" never reaches the email check. Email and
    // name are then both checked, so both field errors can show at once, and addOwner runs only if
    // neither failed.
    private fun validateFields(){
        var pass = vPassword.text.toString()
        vPasswordLayout.error = null
        vEmailLayout.error = null
        vPasswordLayout.error = ""
        var errors = false
        if(pass!=vConfirmPassword.text.toString())   {
            var password3 = InfoDialogFragment.newInstanceString(
                getResources().getString(R.string.label_error),
                getResources().getString(R.string.error_invalid_password2)
            )
         password3.setOkCallback {
         }
            showDialogFragment(password3)
            return
        }
    else if (!isValidPassword(pass)) {
           var password3 = InfoDialogFragment.newInstanceString(
                getResources().getString(R.string.label_error),
                getResources().getString(R.string.error_invalid_password3)
         )
            password3.setOkCallback {
            }
            showDialogFragment(password3)
            return
       }
        val email = vEmail.text.toString().trim()
        vEmail.setText(email)
        if(!isValidEmail(email)) {
            errors = true
            vEmailLayout.error = resources.getString(R.string.error_invalid_email)
        }
        if(vLocationName.text.toString().isBlank()) {
            errors = true
            vNameLayout.error = resources.getString(R.string.error_empty_name)
        }

        if(!errors){
            // The spinner stays up until one of the result callbacks hides it.
            showSpinner()
           viewModel.addOwner()
        }
    }


    override fun getTitle(): String {
        return getString(R.string.title_create_account)
    }

    companion object {
        fun newInstance() = AccountOwnerFragment()

    }
}
