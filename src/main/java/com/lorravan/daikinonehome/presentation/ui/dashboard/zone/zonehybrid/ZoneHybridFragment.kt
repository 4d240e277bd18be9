/*
 * Shows a thermostat's controls in a WebView that loads a bundled HTML page, and passes data both
 * ways between the page and the view model's thermostatDataMap LiveData. onViewCreated initialises
 * the view model, then webViewFirstInit sets up the WebView, registers the data observer and
 * installs the JavaScript bridge. The observer picks the page on the first response that carries
 * data, and pushes later data into it with sendToThermostat. Edits made on the page come back
 * through receiveDataFromWebUI, are merged into the current JSON, and are posted and stored.
 * onResume and onPause attach and detach the error and unauthorized callbacks as a pair.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.zone.zonehybrid

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.DataMapResponse
import com.lorravan.daikinonehome.presentation.extensions.onChanged
import com.lorravan.daikinonehome.presentation.extensions.removeOnChangedCallback
import com.lorravan.daikinonehome.presentation.ui.base.BaseFragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.LogoutHandler
import com.lorravan.daikinonehome.presentation.ui.dashboard.whatsnew.WhatsNew251Fragment
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.ControlUtil
import com.lorravan.daikinonehome.presentation.ui.dialog.InfoDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

class ZoneHybridFragment : BaseFragment<ZoneHybridViewModel>() {

    /**
     * Falls back to an empty string when no argument was passed, so the observer's id check then
     * matches only responses whose id is empty.
     */
    private val thermostatId: String by lazy {
        arguments?.getString(ARG_THERMOSTAT_ID) ?: ""
    }

    /**
     * Kept so onDestroyView can detach this observer from thermostatDataMap before the view model
     * is destroyed.
     */
    var thermostatObserver : Observer<DataMapResponse>? = null
    /**
     * False until the observer has chosen and loaded a page. It is reset in webViewFirstInit, so a
     * recreated view chooses its page again.
     */
    var isInitWebView:Boolean = false

    override fun onDestroy() {
        Log.d(TAG,"onDestroy")
        super.onDestroy()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate")
        super.onCreate(savedInstanceState)

    }

    override fun getLayoutId(): Int = R.layout.fragment_zone_hybrid

    private fun checkForWatsNew(){
        if(!Domain.config.whatsNew_2_5_1 && "2.9.0" == "2.5.2") {
            // The flag is saved before the fragment is opened, so the screen appears at most once.
            Domain.config.whatsNew_2_5_1 = true
            openFragment(WhatsNew251Fragment.newInstance(), true)
        }
    }

    /**
     * Builds the observer for one WebView and thermostat id. Responses with null data are ignored.
     * Responses for any other id still count toward choosing the page but are never pushed. All
     * exceptions are reported to Crashlytics rather than thrown back into LiveData.
     */
    private fun initObserver(webview: WebView?, passedId: String): Observer<DataMapResponse> =
            Observer<DataMapResponse> { response ->
                try {
                    if (response.data == null)
                    {
                        Log.d(TAG,"data==null")
                        return@Observer
                    }
                    // The page is chosen once per view, from the first response that
                    // carries data. Later responses only push data.
                    if (!isInitWebView)
                    {
                        isInitWebView = true
                        // Example: firmware "2.4.3" loads WEB_CLASSIC, while "3.0" loads WEB_DEF
                        // and runs the what's-new check. Comparing against the current URL avoids
                        // reloading a page that is already shown.
                        when (response.statFirmware ) {
                           "2.3.7","2.4.3" -> {
                               Log.d(TAG," url:" + webview?.url)
                               if (webview?.url != WEB_CLASSIC)
                                   webview?.loadUrl(WEB_CLASSIC)
                           }
                                 else -> {
                             if (webview?.url != WEB_DEF)
                             {
                                 webview?.loadUrl(WEB_DEF)
                                 checkForWatsNew()
                             }
                         }
                     }
                    }
                    if(response.id == passedId) {
                        response.dataAsJson?.let {
                            // A dataAsJson whose length() is 2 is treated as an error response,
                            // and its message decides what the user sees. Any other non-empty JSON
                            // is forwarded to the page.
                            if (it.length() == 2){
                                val mess : String = when(response.message){
                                    "NotAuthorizedException" -> "Please sign out of application and log back in"
                                    "InternalErrorException" -> "Server is unavailable, please try again"
                                    "DeviceOfflineException" -> "The thermostat is offline."
                                    else -> response.message.toString()
                                }
                                // An offline device goes straight back without a dialog. Every
                                // other message shows the mapped text, and pressing OK goes back.
                                val closeActivity = response.message != "DeviceOfflineException"
                               if (closeActivity)
                               {
                                   InfoDialogFragment.newInstanceString(
                                           getString(R.string.thermostat_offline_error_title),
                                           mess
                                   ).apply {
                                       setOkCallback { backPressed() } }
                                   .showDialogFragment()
                                }
                               else{
                                   backPressed()
                               }
                            } else {
                                if (it.toString() != "{}") {
                                    Log.i(TAG, "initObserver JS: sendToThermostat")
                                    // wrapData() is placed inside JSON.stringify, so the page's
                                    // sendToThermostat receives a JSON string rather than an
                                    // object.
                                    webview?.evaluateJavascript("javascript: window.daikin.sendToThermostat(JSON.stringify(" + response.wrapData() + "))", null)
                                }
                            }
                        }

                    }

                }
            catch (t : Throwable){
                FirebaseCrashlytics.getInstance().recordException(t)
                Log.e(TAG, "initObserver", t)
            }
        }
    companion object {
        const val TAG = "ZoneHybridFragment"

        private const val ARG_HOME_ID = "homeid"
        private const val ARG_THERMOSTAT_ID = "thermostatid"
        private const val MESSAGE_HANDLER = "MessageHandler"

        private const val WEB_DEF = "file:///android_asset/thermostat/index.html"
        private const val WEB_CLASSIC = "file:///android_asset/thermostat_classic/index.html"

        /**
         * homeId defaults to an empty string, so getTitle finds a home only if one has that id.
         */
        fun newInstance(homeId: String = "", thermostatId :String) : ZoneHybridFragment {
            return ZoneHybridFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_HOME_ID, homeId)
                    putString(ARG_THERMOSTAT_ID, thermostatId)
                }
            }
        }
    }

    override fun onDestroyView() {
        Log.d(TAG,"onDestroyView")
        // observe was bound to viewLifecycleOwner, and the explicit removal ensures this observer
        // stops firing before viewModel.destroy runs.
        thermostatObserver?.let {
            viewModel.thermostatDataMap.removeObserver(it)
        }

        viewModel.destroy()
        // requireView is called before super.onDestroyView, while the view still exists.
        requireView().findViewById<WebView>(R.id.webUIwebview).apply {
           this.clearCache(true)
        }
        super.onDestroyView()

    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG,"VIEW_CREATED view has been created!")
        super.onViewCreated(view, savedInstanceState)

        // The view model is initialised before webViewFirstInit, because that method registers the
        // observer and then asks the view model for data.
        viewModel.init(thermostatId)
        Log.d(TAG,"viewModel: "+viewModel.thermostatDataMap.value?.data?.length)

        webViewFirstInit()

    }

    /**
     * The object is exposed to JavaScript as MessageHandler. The page reaches it through the
     * window.daikin.sendToWrapper hook installed in onPageFinished.
     */
    inner class messageHandlerObject{

        //Synchronize changes made on Web with android json
        @JavascriptInterface
        fun receiveDataFromWebUI(json: String) {
            val jsonMap = Gson().fromJson(json, LinkedTreeMap::class.java)
            // The method returns silently when the payload has no "data" object, or when that
            // value is not a map.
            val webUIJson: LinkedTreeMap<String, Any> = jsonMap["data"] as LinkedTreeMap<String, Any>?
                    ?: return
            val thermostatData = viewModel.thermostatDataMap.value?.dataAsJson

            // Only keys that already exist in the current thermostat JSON are overwritten.
            // Example: {"data":{"mode":2,"foo":1}} updates mode and drops foo. If there is no
            // current data, nothing is merged.
            webUIJson.forEach { (key, value) ->
                val foundKey = thermostatData?.has(key) ?: false
                Log.w(TAG, "messageHandlerObject " + foundKey + "-> " + key + ":" + value + "  ")
                if (foundKey) {
                    val old = thermostatData?.get(key)
                    Log.w(TAG, "UPDATE " + key + ":" + value + " -> old: " + old + " ")
                    thermostatData?.put(key, value)
                }
            }
            if (thermostatData != null) {
                ControlUtil.setControl(thermostatData)
                ControlUtil.logControl(TAG, "receiveData_Web", thermostatData)
                val id = arguments?.getString(ARG_THERMOSTAT_ID)
                Log.i(TAG, " id:" + id)
                if (id != null) {
                    // The merged JSON is posted back into the same LiveData, so the observer sees
                    // it and pushes it to the page as well. putDataMap receives both the raw page
                    // payload and the merged result.
                    val record = DataMapResponse(thermostatData.toString(), id)
                    viewModel.thermostatDataMap.postValue(record)
                    viewModel.putDataMap(json, thermostatData, id)
                }
            }
        }
    }

    private fun webViewFirstInit(){
            // If the view has no WebView, setup is skipped, but a UI update is still requested at
            // the end.
            val webView: WebView? = view?.findViewById(R.id.webUIwebview)
            if (webView != null) {
                webView.settings.javaScriptEnabled = true
                webView.settings.loadWithOverviewMode = true
                webView.settings.useWideViewPort = true
                webView.settings.builtInZoomControls = true
                webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                // Alpha 1 out of 255 makes the background close to fully transparent.
                webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
                isInitWebView = false
                // The observer is registered before any page is loaded, because loading the page
                // is itself triggered by the first response with data.
                val obs = initObserver(webView, thermostatId)
                setForThermostatObserver(obs)
                thermostatObserver = obs
                // The interface is added before any page loads, so MessageHandler already exists
                // when the page's scripts run.
                webView.addJavascriptInterface(messageHandlerObject(), MESSAGE_HANDLER) //Synchronize data

                webView.webViewClient = object : WebViewClient() {
                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        Log.d(TAG, "Web onReceivedError error: " + error + "  ")
                        super.onReceivedError(view, request, error)
                    }

                    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                        Log.d(TAG, "Web onReceivedError error: " + errorResponse + "  ")
                        super.onReceivedHttpError(view, request, errorResponse)
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        Log.d(TAG, "onPageFinished: " + url + "  ")
                        super.onPageFinished(view, url)

                        // Example: a scale of 0.71 makes the viewport content
                        // "initial-scale=0.71,minimum-scale=0.71,maximum-scale=0.71,user-scalable=no",
                        // which fixes the zoom level.
                        val scale = calculateScale()
                        view?.evaluateJavascript("""
                        var meta = document.querySelector('meta[name="viewport"]');
                        meta.content = "width=device-width,initial-scale=$scale,minimum-scale=$scale,maximum-scale=$scale,user-scalable=no";
                """.trimIndent(), null)
                        // This routes the page's sendToWrapper calls to receiveDataFromWebUI. It
                        // requires window.daikin to already exist on the loaded page.
                        view?.evaluateJavascript("javascript: window.daikin.sendToWrapper = function(message) {$MESSAGE_HANDLER.receiveDataFromWebUI(message)}", null)
                        // Data is requested again once the page and bridge are ready, so the
                        // observer's next sendToThermostat reaches a loaded page.
                        viewModel.updateThermostatUI(thermostatId)
                    }
                }
            }
            // This first request is what delivers the response that makes the observer load a
            // page.
            viewModel.updateThermostatUI(thermostatId)
        }

    fun setForThermostatObserver(thermostatObserver: Observer<DataMapResponse>){
        viewModel.thermostatDataMap.observe(viewLifecycleOwner, thermostatObserver)
    }

    /**
     * Shows a dialog whose OK button goes back. It is used when posting data or loading data
     * reports a timeout.
     */
    fun requestTimedOut() {
            InfoDialogFragment.newInstanceString(getString(R.string.unable_to_connect),
                    getString(R.string.pleasetryagainlater)).apply {
                setOkCallback { backPressed() }
            }.showDialogFragment()
    }

    /**
     * These lambdas are stored as fields so that onPause can remove the very same instances that
     * onResume registered.
     */
    private val failedToPostCallback = { isTimeout : Boolean -> if (isTimeout) requestTimedOut() }
    private val failedToLoadDataCallback = { timeOut: Boolean -> if (timeOut) requestTimedOut() }
    private val unauthorizedCallback = { unauthorized : Boolean -> handleUnauthorizedCallback(unauthorized) }

    override fun onCreateViewModel() = ViewModelProvider(this).get(ZoneHybridViewModel::class.java)

    override fun getTitle(): String? {
        // Looks up the home by its id argument. The result is null, so no title name, when no home
        // in Domain.config matches.
        val home = Domain.config.homesList.find { it.id == arguments?.getString(ARG_HOME_ID) }

        return home?.name

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId



        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        onChanged(viewModel.unauthorized, unauthorizedCallback)
        onChanged(viewModel.failedToPost, failedToPostCallback)
        onChanged(viewModel.failedToLoadData, failedToLoadDataCallback)
        // fromCache is called after the callbacks are attached, so a failure it reports is not
        // missed.
        viewModel.fromCache()
    }

    override fun onPause() {
        super.onPause()
        removeOnChangedCallback(viewModel.unauthorized, unauthorizedCallback)
        removeOnChangedCallback(viewModel.failedToPost, failedToPostCallback)
        removeOnChangedCallback(viewModel.failedToLoadData, failedToLoadDataCallback)
        // Records the thermostat and home ids on every pause, and leaves the saved values
        // unchanged when an argument is missing.
        setLasts()
        removeOnBackPressedCallback()
    }

    private fun setLasts() {
        arguments?.getString(ARG_THERMOSTAT_ID)?.let {
            Domain.config.lastThermostatViewedId = it
        }

        arguments?.getString(ARG_HOME_ID)?.let {
            Domain.config.lastThermostatViewedHomeId = it
        }

    }

    private fun handleUnauthorizedCallback(auth : Boolean){
        if (auth) {
            // Logout runs only when both the activity and the context are still attached. A false
            // flag does nothing.
            activity?.let { currentActivity ->
                context?.let {
                    LogoutHandler(it, currentActivity).logout()
                }
            }
        }
    }

    private fun calculateScale(): Double {
        return 0.71
    }

}
