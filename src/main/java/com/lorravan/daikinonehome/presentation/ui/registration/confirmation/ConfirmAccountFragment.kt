/*
 * Runs the account-confirmation screen: the user types a code into the PinView and submits it
 * through CreateAccountViewModel, while a 60-second CountDownTimer keeps resending turned off by
 * writing a countdown text and an enabled flag into the view model. Observers on the view model's
 * observable fields are attached in onResume, and the three result observers are detached in
 * onPause. Each result hides the loading spinner and opens a dialog. A confirmation error is
 * mapped by its message string to a dialog whose OK action clears the code for a retry, requests a
 * new code, or restarts StartupActivity.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.confirmation

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.chaos.view.PinView
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.extensions.start
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.ConfirmDialogFragment
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import kotlinx.android.synthetic.main.fragment_confirm_account.*

class ConfirmAccountFragment : BaseFragment<CreateAccountViewModel>() {

    companion object {
        const val TAG = "ConfirmAccountFragment"
        private const val ARG_RESEND_CODE_TIMER = "resendtimer"

        /**
         * The flag defaults to true; passing false makes onViewCreated request a new code at once,
         * and onCreate then installs no back-press confirmation.
         */
        fun newInstance(isReconfirmCode: Boolean = true) =
            ConfirmAccountFragment().apply {
                arguments = bundleOf(
                    ARG_RESEND_CODE_TIMER to isReconfirmCode
                )
            }
    }

    // Falls back to true when no arguments bundle is present. Being lazy, it is first read in
    // onCreate, after newInstance has set the arguments.
    val isResendTimer: Boolean by lazy { arguments?.getBoolean(ARG_RESEND_CODE_TIMER) ?: true}
    var resendTimer: CountDownTimer? = null
    // Set only by the timer's onFinish; startTimer reads it to build a new timer before starting.
    var timerIsFinished = false

    override fun getTitle(): String = getString(R.string.title_confirm_account)

    override fun getLayoutId(): Int = R.layout.fragment_confirm_account

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the false case requests a new code on entry.
        if(!isResendTimer) {
            viewModel.resendCode()
        }
        // getTimer turns resend off and shows vResendCode before the countdown starts.
        resendTimer = getTimer()
        startTimer()
        bindLoadingIndicator()
        initBottomBar()
    }

    private fun startTimer() {
        Log.d(TAG, "startTimer")
        // A finished timer is swapped for a new one from getTimer and the flag is cleared, so the
        // next finish is detected again.
        if (timerIsFinished) {
            timerIsFinished = false
            resendTimer = getTimer()
        }
        resendTimer?.start()
    }

    private fun initBottomBar() {
        vPrevious.isVisible = false
        vNext.text = getString(R.string.button_submit_code)
        vNext.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        // The spinner shown here is hidden again only by the accountConfirmed or
        // errorMessageAccountConfirmed handlers.
        vNext.setOnClickListener {
            showSpinner()
            viewModel.confirmAccount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press is intercepted only when the flag is true.
        if (isResendTimer)
            setBackPressedCallback(handleOnBackPressed)
    }

    override fun onResume() {
        super.onResume()
        // The restartTime handler sets restartTimer back to false after restarting, so a value
        // that stays true does not restart the countdown again.
        onChanged(viewModel.restartTimer, restartTime)
        viewModel.initAccountCreationCallback()
        onChanged(viewModel.accountConfirmed, accountConfirmedCallback)
        onChanged(viewModel.errorResend, errorResendCallback)
        onChanged(viewModel.errorMessageAccountConfirmed, errorMessageAccountConfirmedCallback)
    }

    override fun onPause() {
        super.onPause()
        removeOnChangedCallback(viewModel.accountConfirmed, accountConfirmedCallback)
        removeOnChangedCallback(viewModel.errorResend, errorResendCallback)
        removeOnChangedCallback(viewModel.errorMessageAccountConfirmed, errorMessageAccountConfirmedCallback)
    }


    override fun onDestroy() {
        super.onDestroy()
        removeOnBackPressedCallback()
        // Stops further ticks and finish calls, which would otherwise keep writing into the view
        // model after the fragment is gone.
        resendTimer?.cancel()
    }

    override fun onCreateViewModel(): CreateAccountViewModel =
        ViewModelProvider(this).get(CreateAccountViewModel::class.java)

    val handleOnBackPressed: () -> Unit = {
        val fragment = ConfirmDialogFragment.newInstance(
            titleId = R.string.title_start_over,
            messageId = R.string.message_start_over
        ).apply {
            setOkLabelId(R.string.yes)
            setCancelLabelId(R.string.no)
            // The timer is cancelled and the back-press callback is removed before
            // activity.onBackPressed is forwarded. If the callback stayed, the forwarded press
            // would reach it again and reopen this dialog.
            setOkCallback {
                this@ConfirmAccountFragment.resendTimer?.cancel()
                this@ConfirmAccountFragment.removeOnBackPressedCallback()
                this@ConfirmAccountFragment.activity?.onBackPressed()
            }
        }

        showDialogFragment(fragment)
    }

    private fun showSpinner() {
        val spinner = requireView().findViewById<ImageView>(R.id.loading_spinner)
        spinner.visibility = View.VISIBLE
        // The cast requires the spinner's background to be an AnimationDrawable, otherwise it
        // throws ClassCastException.
        val animDrawable = spinner.background as AnimationDrawable
        animDrawable.start()
    }

    private val restartTime: (Boolean) -> Unit = {
        if (it) {
            // The running countdown is cancelled first, so two timers never write the resend text
            // at once.
            resendTimer?.cancel()
            resendTimer = getTimer()
            startTimer()
            viewModel.restartTimer.set(false)
        }
    }

    private val errorResendCallback: (String) -> Unit = {
        handleErrorResendCallback(it)
    }

    private fun getTimer(): CountDownTimer {
        viewModel.resendCodeEnabled = false
        view?.findViewById<TextView>(R.id.vResendCode)?.apply { isVisible=true}
        // Runs for 60000 ms in total and ticks every 1000 ms.
        val timer = object : CountDownTimer(60000, 1000) {
            // Callback fired on regular interval
            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "confirmtimer still running:$millisUntilFinished")
                // Integer division drops the fraction, so 45300 ms left shows "resend code in 45
                // seconds".
                viewModel.resendCodeText = "resend code in ${(millisUntilFinished / 1000)} seconds"
            }

            // Callback fired when the time is up
            override fun onFinish() {
                // The view model is only updated while the fragment is attached, but
                // timerIsFinished is set in every case.
                if (context != null) {
                    viewModel.resendCodeText = "Resend code?"
                    viewModel.resendCodeEnabled = true
                }
                timerIsFinished = true
            }
        }
    return timer
    }

    private fun handleErrorResendCallback(msg: String) {
        // The dialog uses fixed string resources and is shown only while a context exists.
        if (context != null) {
            val title  = resources.getString(R.string.confirmaccount_notauthorizedexceptionresend_title)
            val msg = resources.getString(R.string.pleasetryagainlater)

            val fragment = InfoDialogFragment.newInstanceString(title, msg).apply {
            }
            showDialogFragment(fragment)
        }
    }


    private val accountConfirmedCallback: (Boolean) -> Unit = {
        handleAccountConfirmedCallback(it)
    }

    private fun handleAccountConfirmedCallback(created: Boolean) {
        if (context != null) {
            requireView().findViewById<ImageView>(R.id.loading_spinner).visibility = View.GONE
            // The temporary email is cleared for every result, whether or not the account was
            // created.
            Domain.config.setTempEmail("")
            if(created) {
                val fragment = ConfirmDialogFragment.newInstance(
                    titleId = R.string.title_confirm_account_dialog,
                    messageId = R.string.label_confirm_account_dialog).apply() {
                        // The dialog cannot be dismissed by tapping outside it, and both of its
                        // buttons call loginAfterConfirm, so any choice leads to login.
                        isCancelable = false
                        setOkCallback {
                            viewModel.loginAfterConfirm()
                        }
                        setCancelCallback {
                            viewModel.loginAfterConfirm()
                        }
                }

                showDialogFragment(fragment)
            }
        }
    }

    private val errorMessageAccountConfirmedCallback: (ConfirmationResponse) -> Unit = {
        handleErrorMessageAccountConfirmedCallback(it)
    }
    private fun handleErrorMessageAccountConfirmedCallback(response: ConfirmationResponse) {
        if (context != null) {
            // This default OK action opens StartupActivity and finishes the current activity. It
            // stays in effect for "E-mail confirmed" and for any unknown message.
            var execute: () -> Unit = {
                start(StartupActivity::class.java)
                activity?.finish()
            }
            requireView().findViewById<ImageView>(R.id.loading_spinner).visibility = View.GONE
            Log.d("ERROR_CONFIRMATION", response.getMessage())

            var title = ""
            var msg = ""
            // The match is on the exact message text; any other string takes the else branch.
            when(response.getMessage()) {
                "CodeMismatchException" -> {
                    title = resources.getString(R.string.confirmaccount_codemismatchexception_title)
                    msg = resources.getString(R.string.please_try_again)
                    // On a code mismatch the entered PIN is cleared, and the OK action is replaced
                    // with a no-op so the user stays here to type the code again.
                    requireView().findViewById<PinView>(R.id.vCode)?.apply { setText("")}
                    execute = {}

                }
                "ExpiredCodeException" -> {
                    title = resources.getString(R.string.confirmaccount_expiredcodeexception_title)
                    msg = resources.getString(R.string.confirmaccount_expiredcodeexception_message)
                    // For an expired code, pressing OK requests a new code instead of leaving the
                    // screen.
                    execute = {
                        viewModel.resendCode()
                    }
                }
                "E-mail confirmed" -> {
                    title = resources.getString(R.string.title_confirm_account_dialog)
                    msg = resources.getString(R.string.label_confirm_account_dialog)
                }
                else -> {
                    title = resources.getString(R.string.confirmaccount_notauthorizedexception_title)
                    msg = resources.getString(R.string.please_try_again)
                }
            }

            val fragment = InfoDialogFragment.newInstanceString(title, msg).apply {
                // Whichever execute action the branch above chose runs when OK is pressed.
                setOkCallback (execute)
            }
            showDialogFragment(fragment)
        }
    }
}
