/*
 * Sends Open API requests for the current session and turns each reply into a title, a message and
 * a flag for asking for the password again. The listener is registered with the session's Open API
 * client at construction and removed in onCleared, so replies reach the screen only while this
 * view model is alive. The screen must set onCallbackListener to receive the mapped result.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiRequest
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiResponse
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel

class OpenApiViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        const val TAG = "OpenApiViewModel"
    }

    // Error text for the app name field
    val appNameErrorFields = ObservableField<String>()

    // Variable to hold request callback
    var onCallbackListener: ((String, String, Boolean) -> Unit)? = null

    // Turns the Open API response into a title, a message and whether the password should be asked again
    private val openApiListener: ((response: OpenApiResponse?, code: Int) -> Unit?)? =
        { response, code ->
            Log.d(TAG, "OpenApiResponse:${response} code:${code}")
            var responseTitle = context.getString(R.string.title_error)
            var responseMessage = context.getString(R.string.msg_generic_error)
            var showPassword = true

            if (response != null) {
                // The body's own code only matters for an HTTP 400 reply: 400 with 4011 gives the
                // wrong-password title, and any other 400 keeps the generic error.
                val errorCode = response.code.toInt()
                when (code) {
                    in 200..201 -> {
                        responseTitle = context.getString(R.string.title_success)
                        responseMessage = context.getString(R.string.msg_success_open_api)
                        showPassword = false
                    }
                    400 -> {
                        when (errorCode) {
                            4011 -> {
                                responseTitle = context.getString(R.string.title_wrong_password)
                                responseMessage = context.getString(R.string.msg_please_try_again)
                            }
                        }
                    }
                }
            }

            onCallbackListener?.invoke(responseTitle, responseMessage, showPassword)
        }

    init {
        // If there is no session or Open API client at construction, nothing is registered and
        // onCallbackListener is never called.
        Domain.session?.openApi?.setOpenApiRequestCallback(openApiListener)
    }


    override fun onCleared() {
        super.onCleared()
        // Unregistering stops the client from calling into this cleared view model.
        Domain.session?.openApi?.setOpenApiRequestCallback(null)
    }

    // Sends an Open API request for the given app name and password
    fun sendRequest(appName: String, password: String = "") {
        // With the default password the request carries an empty password.
        Domain.session?.openApi?.sendRequest(OpenApiRequest(appName, password))
    }

    // Accepts any value
    fun check(string: String): Boolean {
        return true
    }
}
