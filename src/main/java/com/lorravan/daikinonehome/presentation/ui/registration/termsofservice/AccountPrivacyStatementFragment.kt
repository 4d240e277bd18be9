/*
 * Displays the privacy policy in the account-creation flow, loading an HTML file shipped in the
 * app's assets into a WebView. BaseFragment uses the overrides to supply the layout, the toolbar
 * title, the home icon and a fragment-scoped CreateAccountViewModel. The page has one action, an
 * OK button that closes it the same way back navigation does.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.termsofservice

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel

class AccountPrivacyStatementFragment
    : BaseFragment<CreateAccountViewModel>() {

    override fun showHomeIcon(): Boolean {
        return true
    }

    companion object {
        fun newInstance() = AccountPrivacyStatementFragment()
    }

    override fun getTitle(): String {
        return getString(R.string.label_create_account_privacy_statement)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_privacy_statement
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OK reuses handleBackPressed, so closing the page behaves like a back press.
        requireView().findViewById<Button>(R.id.vOk).setOnClickListener{
            handleBackPressed()
        }
        // The page is read from packaged assets, so it loads offline.
        requireView().findViewById<WebView>(R.id.privacy_webview).loadUrl("file:///android_asset/privacy_policy.html")
    }

    override fun onCreateViewModel(): CreateAccountViewModel {
        // The model is scoped to this fragment alone, so it shares no state with the other
        // registration screens.
        return ViewModelProvider(this).get(CreateAccountViewModel::class.java)
    }
}
