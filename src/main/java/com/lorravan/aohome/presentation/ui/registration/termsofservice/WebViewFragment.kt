/*
 * Shows one document in a WebView, picked by a DOC constant passed through the fragment arguments.
 * newInstance stores the constant's name in a Bundle, doc turns it back into the constant lazily
 * on first read, and onViewCreated loads that constant's res as a URL. The OK button returns
 * through handleBackPressed.
 */
package com.lorravan.aohome.presentation.ui.registration.termsofservice

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel

class WebViewFragment : BaseFragment<BaseViewModel>() {

    companion object {
        private const val ARG_DOC = "doc"

        fun newInstance(doc: DOC) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_DOC, doc.name)
            }
        }
    }

    /**
     * Null when there are no arguments or no stored name; valueOf throws IllegalArgumentException
     * if the stored name matches no DOC constant.
     */
    val doc by lazy { arguments?.getString(ARG_DOC)?.let { DOC.valueOf(it) } }

    override fun onCreateViewModel(): BaseViewModel =
        ViewModelProvider(this).get(BaseViewModel::class.java)

    override fun getTitle(): String = getString(R.string.label_create_account_terms_of_service)

    override fun getLayoutId() = R.layout.fragment_webview

    override fun showHomeIcon() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.vOk).setOnClickListener {
            handleBackPressed()
        }

        // With no doc, the WebView stays empty and only the OK button works.
        doc?.let {
            view.findViewById<WebView>(R.id.webview).loadUrl(it.res)
        }
    }
}
