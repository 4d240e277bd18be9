/*
 * Displays one Link page in a WebView, with a spinner shown until the page loads. newInstance
 * stores the Link ordinal in the arguments, linkId and url read it back lazily, and getTitle uses
 * the same index to pick the title. onViewCreated wires the OK button to back navigation, shows
 * the spinner, configures the WebView and its client, and then loads url. The client hides the
 * spinner when the page finishes or an HTTP error arrives, and it hands links tapped inside the
 * page to another app.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.termsofservice

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel

class WebFragment : BaseFragment<CreateAccountViewModel>() {
    companion object {
        const val LINK_ID = "link"
        fun newInstance(link: Link): WebFragment {
            val fragment = WebFragment()
            return fragment.apply {
                arguments = Bundle().apply {
                    putInt(LINK_ID, link.ordinal)
                }
            }
        }
    }

    /**
     * Defaults to 0, the first Link entry, when no arguments were set.
     */
    private val linkId by lazy {
        arguments?.getInt(LINK_ID) ?: 0
    }

    private val url by lazy {
        Link.values()[linkId].url
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_account_privacy_statement
    }

    override fun onCreateViewModel(): CreateAccountViewModel {
        return ViewModelProvider(this).get(CreateAccountViewModel::class.java)
    }

    override fun getTitle(): String = getString(Link.values()[linkId].title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<Button>(R.id.vOk).setOnClickListener {
            handleBackPressed()
        }
        // Shown before loading starts. Only onPageFinished and onReceivedHttpError turn it off.
        setShowSpinner(true)
        this.view?.findViewById<WebView>(R.id.privacy_webview)?.apply {
            with(settings) {
                // These settings fit the page to the screen width in a single column and allow
                // pinch zoom; JavaScript is enabled for the loaded page.
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            }
            // An alpha of 1 out of 255 makes the background almost fully transparent black.
            setBackgroundColor(Color.argb( 1, 0, 0, 0 ))

            webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Only logs the error; hiding the spinner is left to the other callbacks.
                    Log.d("BaseFragment", "Web onReceivedError error: $error  ")
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    Log.d("BaseFragment", "Web onReceivedError error: $errorResponse  ")
                    super.onReceivedHttpError(view, request, errorResponse)
                    setShowSpinner(false)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    Log.d("BaseFragment", "onPageFinished: $url  ")
                    super.onPageFinished(view, url)
                    setShowSpinner(false)
                }

                // Any link followed from the page opens through an ACTION_VIEW intent, and
                // returning true keeps the WebView on the current page. A null request falls back
                // to the default loading.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val url = request?.url ?: return false
                    startActivity(Intent(Intent.ACTION_VIEW, url))
                    return true
                }

            }
        }
        // Loading starts only after the client is set, so its callbacks see this page load.
        this.view!!.findViewById<WebView>(R.id.privacy_webview).loadUrl(url)
    }

    override fun showHomeIcon(): Boolean = true
}
