/*
 * Sends the user's password as an OpenApiV2Request to the OpenApiServer integratortoken call. It
 * reports the result through two observable fields that the fragment watches. Success writes an
 * empty string to integratorTokenOk, and failure writes an exception to error.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.integrationtoken

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import com.lorravan.daikinonehome.domain.network.clients.alpha.OpenApiServer
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiV2Request
import com.lorravan.daikinonehome.domain.network.clients.rf.DaikinServerException
import com.lorravan.daikinonehome.presentation.extensions.update
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel

class IntegrationTokenModel(application: Application) : BaseViewModel(application) {

    companion object {
        const val TAG = "IntegrationTokenModel"
    }

    val error = ObservableField<DaikinServerException>()

    /**
     * This is only a success signal: send always writes an empty string, and the response itself
     * is only logged.
     */
    val integratorTokenOk = ObservableField<String>()

    /**
     * The method returns nothing and keeps no reference to the subscription; results arrive later
     * through the two fields.
     */
    fun send(password: String) {
        OpenApiServer.getInstance()
                .integratortoken(OpenApiV2Request(password))
                .subscribe({ response ->
                    Log.d(TAG, " send:" + response)
                    integratorTokenOk.update("")
                },
                        {
                            // The fragment's handler reads the code, so any other failure
                            // arrives as a DaikinServerException with code -1.
                            error.update(it as? DaikinServerException ?: DaikinServerException())
                        })
    }
}
