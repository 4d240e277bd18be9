/*
 * Drives the screen where the user requests an integration token by entering their password. The
 * Next button reveals the password section. A text watcher enables Send only while the field has
 * text. Send checks the password locally, shows a spinner and hands it to the view model. Outcomes
 * come back through the model's two observable fields, which onResume binds to the send and sendOk
 * handlers; each handler stops the spinner and shows a dialog.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.integrationtoken

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.network.clients.rf.DaikinServerException
import com.lorravan.daikinonehome.presentation.extensions.dialog
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.terms.TermsFragment
import com.lorravan.daikinonehome.presentation.ui.utils.isValidPassword
import kotlinx.android.synthetic.main.fragment_inegration_token.*

class IntegrationTokenFragment : BaseFragment<IntegrationTokenModel>() {

    companion object {
        fun newInstance(): IntegrationTokenFragment = IntegrationTokenFragment()
    }

    override fun getTitle(): String = getString(R.string.title_integration_token)

    override fun onCreateViewModel(): IntegrationTokenModel = ViewModelProvider(this).get(IntegrationTokenModel::class.java)

    override fun getLayoutId(): Int = R.layout.fragment_inegration_token

    // The Send button's enabled state depends only on textWatcher, so before any typing it keeps
    // whatever state the layout gives it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Getting a token starts from the terms screen, opened on top of this one.
        vGetIntegrationToken.setOnClickListener {
            openFragment(TermsFragment.newInstance())
        }

        vPrevious.setOnClickListener {
            handleBackPressed()
        }

        // Next shows the password section; sendOk's dialog is what switches it back.
        vNext.setOnClickListener {
            switchState(true)
        }

        passwordField.addTextChangedListener(textWatcher)

        vSendRequest.setOnClickListener {
            // Invalid input never reaches the network, and no spinner is shown for it.
            if (!isValidPassword(passwordField.text.toString())) {
                showPasswordError()
                return@setOnClickListener
            }
            // The spinner is turned off only by the send or sendOk handler, once the request
            // finishes.
            setShowSpinner(true)
            viewModel.send(passwordField.text.toString())
        }
    }


    fun showPasswordError() {
        dialog(
            getString(R.string.request_sent_error),
            getString(R.string.request_sent_error_pswd_txt),
            getString(R.string.ok) to {}
        )
    }

    // The handlers are bound on every resume, and onPause always calls dispatchAll on the model.
    override fun onResume() {
        super.onResume()
        viewModel.plusAssign(viewModel.error, send)
        viewModel.plusAssign(viewModel.integratorTokenOk, sendOk)
    }

    override fun onPause() {
        super.onPause()
        viewModel.dispatchAll()
    }


    // For example, isNext true shows vSendRequestField and extend and hides vBottomNavigation, and
    // false reverses all three.
    fun switchState(isNext: Boolean) {
        vBottomNavigation.visibility = if (!isNext) View.VISIBLE else View.GONE
        vSendRequestField.visibility = if (isNext) View.VISIBLE else View.GONE
        extend.visibility = if (!isNext) View.GONE else View.VISIBLE
    }


    // Error handler: code 4011 gets the same dialog as a local password failure, and any other
    // code gets the generic error text.
    val send: (DaikinServerException) -> Unit = {
        setShowSpinner(false)
        // 4011: the server rejected the password
        if (it.code == 4011) showPasswordError() else dialog(
            getString(R.string.request_sent_error),
            getString(R.string.request_sent_error_txt),
            getString(R.string.ok) to {}
        )
    }

    // Success handler: the String it receives is ignored, and the message includes the stored
    // email.
    val sendOk: (String) -> Unit = {
        setShowSpinner(false)
        dialog(
            getString(R.string.request_sent),
            getString(R.string.request_sent_txt2, Domain.config.storedEmail),
            getString(R.string.ok) to {
                // Clearing the field fires textWatcher, which disables Send again.
                passwordField.setText("")
                switchState(false)
                // The section is collapsed before leaving, so the screen is reset if it is shown
                // again.
                backPressed()
            }
        )
    }

    // Only onTextChanged acts: typing "a" enables Send, and deleting back to an empty field
    // disables it.
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            vSendRequest.isEnabled = (s != null) && (s.isNotEmpty())
        }

    }
}
