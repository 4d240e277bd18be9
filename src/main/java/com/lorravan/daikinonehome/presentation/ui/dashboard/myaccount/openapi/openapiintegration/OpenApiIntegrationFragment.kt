/*
 * Screen where the user names an app to request Open API credentials, and can then resend them or
 * delete the API key. Next reveals the request panel and asks the view model for the current key;
 * the reply arrives in sendOk, which either locks the field in the ready state or resets it
 * through cleanFields. Send request trims and validates the name before calling checkData2, whose
 * success lands in sendOk2 and whose failure lands in send. The view-model handlers are attached
 * in onViewCreated, and dispatchAll is called before the view is destroyed.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.openapiintegration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.network.clients.rf.DaikinServerException
import com.lorravan.daikinonehome.presentation.extensions.dialog
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.terms.TermsFragment
import com.lorravan.daikinonehome.presentation.ui.utils.isValidAppNameText
import kotlinx.android.synthetic.main.fragment_open_api_inegration.*

class OpenApiIntegrationFragment : BaseFragment<OpenApiIntegrationModel>() {

    companion object {

        fun newInstance(): OpenApiIntegrationFragment {
            return OpenApiIntegrationFragment()
        }
    }

    override fun getTitle(): String =
        getString(R.string.title_developer)

    override fun onCreateViewModel(): OpenApiIntegrationModel {
        return ViewModelProvider(this).get(OpenApiIntegrationModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_open_api_inegration

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vB2bTerms.setOnClickListener {
            openFragment(TermsFragment.newInstanceB2bTerms())
        }
        vApiTerms.setOnClickListener {
            openFragment(TermsFragment.newInstanceApiTerms())
        }
        vPrevious.setOnClickListener {
            handleBackPressed()
        }
        // The button is enabled for any non-empty text, including whitespace only, because
        // trimming happens only on click.
        vAppNameEditText.addTextChangedListener(textWatcher)
        vNext.setOnClickListener {
            checkStatus()
        }
        vSendRequest.setOnClickListener {
            val appNameTxt = vAppNameEditText.text.toString().trim()
            // The trimmed name is written back so the field shows exactly what is submitted: "  My
            // App " becomes "My App".
            vAppNameEditText.setText(appNameTxt)
            if (isValidAppNameText(appNameTxt)) {
                setShowSpinner(true)
                viewModel.checkData2(appNameTxt)
            } else {
                dialog(getString(R.string.title_error), getString(R.string.error_text_app), getString(R.string.ok) to { })
            }
        }
        // These handlers are attached only after the listeners above are set up.
        with(viewModel) {
            appNameErrorFields += send
            appNameOk += sendOk
            appNameOk2 += sendOk2
            deleteApiKeyStatus += deleteApiKey
        }
    }

    // Any server failure shows the same generic error dialog and hides the spinner; the exception
    // itself is not inspected.
    val send: (DaikinServerException) -> Unit = { it: DaikinServerException ->
        setShowSpinner(false)
        dialog(getString(R.string.title_error), getString(R.string.request_sent_error_txt), getString(R.string.ok) to { })
    }

    // Swaps the bottom navigation for the request panel and shows the spinner until the key check
    // answers through sendOk.
    fun checkStatus() {
        vBottomNavigation.visibility = View.GONE
        vSendRequestField.visibility = View.VISIBLE
        extend.visibility = View.VISIBLE
        setShowSpinner(true)
        viewModel.checkIntegratorApiKey()
    }

    // A non-empty name puts the screen in the locked ready state with that name, and an empty one
    // restores the editable form; the spinner is hidden either way.
    private val sendOk = { appNameTxt: String ->

        if (appNameTxt.isNotEmpty()) {
            setStatusReady(appNameTxt)
        } else {
            cleanFields()
        }
        setShowSpinner(false)
    }
    // The argument is ignored. The key check is re-run, which will later trigger sendOk again, and
    // the dialog's OK button locks the field with whatever text it then holds.
    private val sendOk2: (String) -> Unit = { _: String ->
        setShowSpinner(false)
        viewModel.checkIntegratorApiKey()//check updating API KEY
        dialog(getString(R.string.request_sent), getString(R.string.request_sent_txt, Domain.config.storedEmail), getString(R.string.ok) to {
            setStatusReady(vAppNameEditText.text.toString())
        })
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence counts as empty, so the button is disabled.
            vSendRequest.isEnabled = s?.isNotEmpty() ?: false
        }
    }
    // Clearing the key listener and focusability makes the field read-only. The delete listener is
    // re-assigned on every call and replaces the previous one.
    fun setStatusReady(txt: String) {
        vAppNameEditText.setText(txt)
        vAppNameEditText.keyListener = null
        vAppNameEditText.isFocusableInTouchMode = false
        vAppNameEditText.isFocusable = false
        vSendRequest.setText(R.string.resend_credentials)
        textField.text = (getString(R.string.open_api_int_text3))
        vDeleteApikey.visibility = View.VISIBLE
        vDeleteApikey.setOnClickListener {
            dialog(
                getString(R.string.delete_api_key),
                getString(R.string.txt_delete_api_key),
                getString(R.string.delete_) to {
                    setShowSpinner(true)
                    viewModel.deleteApikey()
                },
                getString(R.string.cancel__) to {}
            )
        }

    }

    // The status string is ignored, and the screen returns to its first state only once the user
    // taps OK.
    val deleteApiKey: (String) -> Unit = { validationStatusEnum: String ->
        setShowSpinner(false)
        dialog(getString(R.string.delete_successful), getString(R.string.txt_delete_successful), getString(R.string.ok) to {
            resetToFirstStateScreen()
        })
    }

    override fun onDestroyView() {
        viewModel.dispatchAll()
        super.onDestroyView()
    }

    // Only visibility and the spinner change here; the field keeps its text and lock until
    // cleanFields runs.
    fun resetToFirstStateScreen() {
        vBottomNavigation.visibility = View.VISIBLE
        vSendRequestField.visibility = View.GONE
        extend.visibility = View.GONE
        setShowSpinner(false)

    }

    fun cleanFields() {
        vAppNameEditText.setText("")
        // setStatusReady set the listener to null, so a default one is taken from a fresh
        // EditText; without it the field would be focusable but still ignore typing.
        vAppNameEditText.keyListener = EditText(context).keyListener
        vAppNameEditText.isFocusableInTouchMode = true
        vAppNameEditText.isFocusable = true
        vDeleteApikey.visibility = View.GONE
        vSendRequest.setText(R.string.send_request)
        textField.text = (getString(R.string.open_api_int_text2))
    }
}
