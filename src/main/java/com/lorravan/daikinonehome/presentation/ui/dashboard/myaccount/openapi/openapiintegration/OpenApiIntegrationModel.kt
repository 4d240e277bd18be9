/*
 * Holds the integrator API key state for one screen. checkIntegratorApiKey fetches the Skyport
 * list, caches it in skyportList and publishes the first entry's name, or an empty string, through
 * appNameOk. checkData2 sends a name to apikey and signals success through appNameOk2.
 * deleteApikey deletes the key of the first cached entry and signals through deleteApiKeyStatus.
 * All three calls send failures to the shared appNameErrorFields. deleteApikey needs a prior
 * successful checkIntegratorApiKey, because until then there is no cached list to read.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.openapiintegration

import android.app.Application
import android.util.Log

import androidx.databinding.ObservableField

import com.lorravan.daikinonehome.domain.network.clients.alpha.OpenApiServer
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiAppNameV2Request
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.Skyport
import com.lorravan.daikinonehome.domain.network.clients.rf.DaikinServerException
import com.lorravan.daikinonehome.presentation.extensions.update
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel

class OpenApiIntegrationModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Set only by a successful checkIntegratorApiKey and null until then, so an early deleteApikey
     * call does nothing.
     */
    var skyportList: List<Skyport>? = null

    /**
     * One error field serves all three calls, so its value alone does not show which request
     * failed.
     */
    val appNameErrorFields: ObservableField<DaikinServerException> = ObservableField()

    /**
     * Holds an empty string when the list is empty; otherwise it holds the first entry's name, or
     * an empty string if that entry or its name is null.
     */
    val appNameOk: ObservableField<String> = ObservableField()

    /**
     * Only ever set to an empty string, on success of checkData2.
     */
    val appNameOk2: ObservableField<String> = ObservableField()

    val deleteApiKeyStatus: ObservableField<String> = ObservableField()

    fun checkIntegratorApiKey() {
        OpenApiServer.getInstance()
            .integratorApiKey()
            .subscribe({
                Log.d("IntegrationTokenModel", " send:$it")
                // Cached before the UI update so that deleteApikey can later read the first
                // entry's id.
                skyportList = it
                Log.i("BaseViewModel", "no null")
                if (it.isEmpty()) {
                    Log.i("BaseViewModel", "null")
                    update(
                        appNameOk,
                        ""
                    )
                } else {
                    update(
                        appNameOk,
                        it[0]?.name ?: ""
                    )
                }
            },
                {
                    // Any other failure reaches appNameErrorFields as a DaikinServerException
                    // with code -1.
                    update(
                        appNameErrorFields,
                        it as? DaikinServerException ?: DaikinServerException()
                    )
                })
    }

    /**
     * Sends name in the request, and the response value is only logged.
     */
    fun checkData2(name: String) {
        OpenApiServer.getInstance()
            .apikey(OpenApiAppNameV2Request(name = name))
            .subscribe({
                Log.d("IntegrationTokenModel", " send:$it")
                update(
                    appNameOk2,
                    ""
                )
            },
                {
                    update(
                        appNameErrorFields,
                        it as? DaikinServerException ?: DaikinServerException()
                    )
                })
    }

    fun deleteApikey() {
        // Only the first cached entry is deleted. A null list, an empty list or a null first
        // element skips the request, and none of the fields are updated.
        skyportList?.let {
            if (it.isNotEmpty()) {
                it[0]?.let { skyport ->
                    OpenApiServer.getInstance()
                        .deleteKey(skyport.id)
                        .subscribe({
                            Log.d("IntegrationTokenModel", " send:$it")
                            update(
                                deleteApiKeyStatus,
                                ""
                            )
                        },
                            {
                                update(
                                    appNameErrorFields,
                                    it as? DaikinServerException ?: DaikinServerException()
                                )
                            })
                }
            }
        }
    }
}
