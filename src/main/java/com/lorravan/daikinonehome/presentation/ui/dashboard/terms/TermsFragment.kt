/*
 * Shows a terms document from a bundled asset in a WebView, with its title string and the URL to
 * load passed in through fragment arguments. Each factory picks one of three terms pages, and the
 * OK button goes back.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.terms

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment

class TermsFragment : BaseFragment<TermsModel>() {

    companion object {
        /**
         * These are argument keys: TITLE holds a string resource id and BODY holds the URL to
         * load.
         */
        const val TITLE = "title"
        const val BODY = "body"
        fun newInstance(): TermsFragment {
            return TermsFragment().apply {
                arguments = Bundle().apply {
                    putInt(TITLE, R.string.integration_token_terms)
                    putString(BODY, "file:///android_asset/integrator_token_terms.html")
                }
            }
        }

        fun newInstanceB2bTerms(): TermsFragment {
            return TermsFragment().apply {
                arguments = Bundle().apply {
                    putInt(TITLE, R.string.b2b_terms)
                    putString(BODY, "file:///android_asset/b2b_account_terms.html")
                }
            }
        }

        fun newInstanceApiTerms(): TermsFragment {
            return TermsFragment().apply {
                arguments = Bundle().apply {
                    putInt(TITLE, R.string.api_terms)
                    putString(BODY, "file:///android_asset/open_api_terms.html")
                }
            }
        }
    }

    override fun onCreateViewModel(): TermsModel {
        return ViewModelProvider(this).get(TermsModel::class.java)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_integration_token_terms
    }

    /**
     * Null only when there are no arguments; a bundle without TITLE yields 0 from getInt.
     */
    private val titleArg by lazy {
        arguments?.getInt(TITLE)
    }

    private val body by lazy {
        // An empty string when no URL was passed.
        arguments?.getString(BODY) ?: ""
    }

    override fun getTitle(): String {
        // Falls back to the integration token terms title when arguments are absent.
        return getString(titleArg ?: R.string.integration_token_terms)
    }

    override fun showHomeIcon(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.vOk).setOnClickListener {
            backPressed()
        }
        // The URL points into the app's bundled assets and is set by the chosen factory.
        view.findViewById<WebView>(R.id.webview).loadUrl(body)
    }

}
