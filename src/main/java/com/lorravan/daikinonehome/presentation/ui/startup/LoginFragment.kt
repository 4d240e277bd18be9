/*
 * Runs the sign-in screen on top of CreateAccountViewModel. The first tap on vLogin2 plays a
 * MotionLayout transition that reveals the form. Later taps run func, which checks the password
 * length and then calls viewModel.login(). Results come back through the loginState and
 * errorMessage observers, which are registered in onResume and removed in onPause. Success opens
 * the dashboard, and each error maps to a dialog or a screen change. The shared
 * backToStartActivity flag decides whether onPause shows the host's vLogin2 and vCreateAccount
 * views again after onResume hid them.
 */
package com.lorravan.daikinonehome.presentation.ui.startup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.ViewModelProvider

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.presentation.extensions.hideSoftKeyboard
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.extensions.setVisible
import com.lorravan.daikinonehome.presentation.extensions.showSoftKeyboard
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.modal.ModalActivity
import com.lorravan.daikinonehome.presentation.ui.modal.ModalItem
import com.lorravan.daikinonehome.presentation.ui.registration.ConfirmAccountActivity
import com.lorravan.daikinonehome.presentation.ui.registration.CreateAccountActivity
import com.lorravan.daikinonehome.presentation.ui.registration.LoginCallback
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel
import com.lorravan.daikinonehome.presentation.ui.utils.isValidEmail
import com.lorravan.daikinonehome.presentation.ui.utils.isValidPassword
import kotlinx.android.synthetic.main.fragment_login3b2.*

class LoginFragment : BaseFragment<CreateAccountViewModel>(), LoginCallback {
    // Only a true state acts; false is ignored. Clearing backToStartActivity before leaving keeps
    // onPause from showing the host buttons again while the dashboard opens, and then the host
    // activity is finished.
    private val loginStateCallback: (Boolean) -> Unit = { flag ->
        if (flag) {
            val intent = Intent(context, DashboardActivity::class.java)
            intent.putExtra("fromlogin",true)
            backToStartActivity = false
            startActivity(intent)
             activity?.finish()
        }
    }

    // Turns LoginResponse.message into a dialog title, body and OK action. The default OK action
    // undoes showElements(false) by restoring the layout, hiding the spinner and re-enabling the
    // button. The label lets the unconfirmed-account branch return before any dialog is built.
    private val errorMessageCallback: (LoginResponse) -> Unit = errorMessageCallback@{
        var okCallback: () -> Unit = {
            vLoginScreenDeadSpace.background = null
            showElements(true)
            vLogin2.isEnabled = true
        }
        val messageTitle: String
        val messageBody: String
        when (it.message) {
            "PasswordResetRequiredException" -> {
                messageTitle = resources.getString(R.string.passwordresetrequiredexception)
                messageBody = ""
                // Here OK does not restore the form. It opens ConfirmAccountActivity in
                // change-password mode and finishes the host.
                okCallback = {
                    val intent = Intent(context, ConfirmAccountActivity::class.java)
                    intent.putExtra("selection", "changepassword")
                    backToStartActivity = false
                    startActivity(Intent(intent))
                    activity?.finish()
                }
            }
            "InternalErrorException" -> {
                messageTitle = resources.getString(R.string.login_internalerrorexception_title)
                messageBody = resources.getString(R.string.please_try_again)
            }
            "NotAuthorizedException" -> {
                messageTitle = resources.getString(R.string.label_error)
                messageBody = resources.getString(R.string.error_message_email_password_incorrect)
            }
            "UserNotConfirmedException" -> {
                // An unconfirmed account keeps the typed email as tempEmail and storedEmail (the
                // reconfirm screen resends to one and confirms against the other) and opens that
                // screen. No dialog is shown, and this fragment is not finished.
                Domain.config.tempEmail = vLoginEmail.text.toString().trim()
                Domain.config.storedEmail = Domain.config.tempEmail
                val intent = Intent(context, ConfirmAccountActivity::class.java)
                intent.putExtra("selection", "reconfirmaccount")
                backToStartActivity = false
                startActivity(Intent(intent))
                return@errorMessageCallback
            }
            else -> {
                // Messages not listed above fall back to the status code. A 400 reads as wrong
                // credentials. Any other code, for example 500, shows unable-to-connect, and its
                // OK relaunches StartupActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes any
                // activities above an existing instance in the task.
                if (it.statusCode == 400) {
                    messageTitle = resources.getString(R.string.label_error)
                    messageBody = resources.getString(R.string.error_message_email_password_incorrect)
                } else {
                    messageTitle = resources.getString(R.string.unable_to_connect)
                    messageBody = resources.getString(R.string.pleasetryagainlater)
                    okCallback = {
                        val intent = Intent(context, StartupActivity:: class.java)
                        intent.flags =Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                    }
                }
            }
        }
        val dialog = InfoDialogFragment.newInstanceString(
            messageTitle,
            messageBody
        )
        // The chosen action replaces the dialog's okCallback, so each branch decides what
        // dismissal does.
        dialog.okCallback = okCallback
        this.showDialogFragment(dialog)
    }

    // Only logs. It is observed and removed together with the other two observers.
    private val passwordCallback: (Any?) -> Unit = {
        Log.i(TAG, "password.onChanged")
    }

    // Holds the submit action. It is assigned in onViewCreated and invoked by vLogin2 only once
    // isEndAnim is true.
    private var func: (()->Unit)? = null
    // Becomes true in onTransitionCompleted. Until then, a vLogin2 tap starts the transition
    // instead of submitting.
    var isEndAnim = false
    // Each path that navigates onward (dashboard, confirm account, forgot password) sets this to
    // false first. onResume sets it back to true.
    var backToStartActivity = true
    // Minimum length for validatePassword: 9 characters fail and 10 pass.
    val PASSWORD_LENGTH = 10
    override fun onCreateViewModel(): CreateAccountViewModel {
        return ViewModelProvider(this).get(CreateAccountViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLoadingIndicator()

        // Tapping t1 focuses the email field and raises the keyboard. t2 does the same for the
        // password field.
        t1.setOnClickListener{
            vLoginEmail.requestFocus()
            showSoftKeyboard(vLoginEmail)
        }
        t2.setOnClickListener{
            password.requestFocus()
            activity?.showSoftKeyboard(password)
        }
        vForgetPassword.setOnClickListener {
            backToStartActivity = false
            ModalActivity.start(this, ModalItem.FORGOT_PASSWORD, vLoginEmail.text.toString())
        }

        vLogin2.isEnabled = true
        // A password that is too short gets the same "email or password incorrect" dialog as a
        // server rejection, and no request is sent. Otherwise the form hides, the spinner shows,
        // and this fragment is registered as the login callback before login() starts. The email
        // field is not checked here.
        func =
            {
                if(!validatePassword()) {
                    val messageTitle = resources.getString(R.string.label_error)
                    val messageBody = resources.getString(R.string.error_message_email_password_incorrect)
                    val dialog = InfoDialogFragment.newInstanceString(
                        messageTitle,
                        messageBody
                    )
                    dialog.okCallback = {}
                    this.showDialogFragment(dialog)
                } else {
                    showElements(false)
                    vLogin2.isEnabled = true
                    viewModel.setMyLoginCallback(this@LoginFragment)
                    viewModel.login()
                }
            }

        frameLayout2.setTransitionListener(object: MotionLayout.TransitionListener {


            override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
                Log.i("$TAG", "onTransitionCompleted")
                // Completing the transition switches vLogin2 from "reveal form" to "submit".
                isEndAnim = true
                vLogin2.isEnabled = true
            }

            override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {}

            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {}

            override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {}

        })

        // Tapping the fragment's background dismisses the keyboard.
        view.setOnClickListener{
            hideKeyboard()
        }

        vLogin2.setOnClickListener {
            // The button is restyled with a blue background and white text on every tap, whichever
            // phase it is in.
            it.background = resources.getDrawable(R.drawable.item_blue, null)
            val white = resources.getColor(R.color.item_white)
            val tv = it as TextView
            tv.setTextColor(white)
            if(!isEndAnim) {
                frameLayout2.transitionToEnd()
                showKeyboard(vLoginEmail)
            }
            else{
                func?.let{it()}
            }

        }

        vCreateAccount.setOnClickListener{
            // backToStartActivity is not cleared on this path, so onPause shows the host buttons
            // again.
            val intent = Intent(context, CreateAccountActivity:: class.java)
            startActivity(intent)
        }




    }


    fun check(s1: String = vLoginEmail.text.toString(),
              s2: String = password.text.toString()) {
        s1.trim()
        vLoginEmail.setText(s1)

        when {
            !isValidEmail(s1) -> {
            }
            !isValidPassword(s2) -> {
            }

            else -> {
            }
        }

        vLogin2.isEnabled = true
    }

    fun validatePassword(s2: String = password.text.toString()): Boolean {
        // Counts characters only: "abc" gives false, and any 10-character string gives true.
        return ( s2.length >= PASSWORD_LENGTH)
    }

    // The form and the spinner are shown inversely. Hiding the form also hides the keyboard.
    fun showElements(isShow: Boolean){
        this.view?.let{setVisible(it, isShow)}
        this.showSpinner(!isShow)
        if(!isShow)
        {
            hideKeyboard()
        }
    }

    fun showSpinner(isShow:Boolean){
        (requireActivity() as StartupActivity).showSpinner(isShow)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The forgot-password modal opened by vForgetPassword returns with this request code. The
        // dialog appears only when that modal reports RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == ModalItem.FORGOT_PASSWORD.requestCode) {
            showPasswordRestoredDialog()
        }
    }




    override fun onResume() {
        super.onResume()
        // The callback and the three observers are registered here and removed in onPause, so they
        // act only while the fragment is resumed. Resuming also restores the form, resets
        // backToStartActivity to true, and hides the views found through the activity under the
        // ids vLogin2 and vCreateAccount.
        viewModel.setMyLoginCallback(this)
        viewModel.initLoginCallback()
        viewModel.initAccountCreationCallback()
        onChanged(viewModel.loginState, loginStateCallback)
        onChanged(viewModel.errorMessage, errorMessageCallback)
        onChanged(viewModel.password, passwordCallback)
        vLoginScreenDeadSpace.background = null
        showElements(true)
        backToStartActivity = true
        activity?.let {
            it.findViewById<Button>(R.id.vLogin2 )?.visibility = View.GONE
        }
        activity?.let {
            it.findViewById<Button>(R.id.vCreateAccount)?.visibility = View.GONE

        }
        vLoginEmail.requestFocus()

    }

    override fun onPause() {
        super.onPause()
        // Mirrors the registrations in onResume. The host buttons are shown again only when no
        // onward navigation cleared backToStartActivity.
        viewModel.removeMyLoginCallback()
        removeOnChangedCallback(viewModel.loginState, loginStateCallback)
        removeOnChangedCallback(viewModel.errorMessage, errorMessageCallback)
        removeOnChangedCallback(viewModel.password, passwordCallback)
        if(backToStartActivity) {
            activity?.let{ it.findViewById<Button>(R.id.vLogin2 )?.visibility = View.VISIBLE}
            activity?.let{it.findViewById<Button>(R.id.vCreateAccount)?.visibility = View.VISIBLE}
        }
        hideSoftKeyboard()
    }


    private fun showPasswordRestoredDialog() {
        // The dialog is shown under InfoDialogFragment.TAG.
        this.showDialogFragment(
            InfoDialogFragment.newInstance(
                R.string.email_updated_dialog_title,
                R.string.dialog_message_forgot_password
            ),
            InfoDialogFragment.TAG
        )
    }
    companion object {
        const val TAG = "LoginF."
        fun newInstance(
        ) = LoginFragment()
    }

    override fun getLayoutId() = R.layout.fragment_login3b2

    override fun getTitle() : String{
        return ""

    }

    override fun loginCallback(loggedIn: Boolean){


    }
}
