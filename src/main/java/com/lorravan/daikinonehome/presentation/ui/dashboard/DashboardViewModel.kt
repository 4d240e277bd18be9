/*
 * Dashboard ViewModel that builds on CreateAccountViewModel to decline a dealer invitation over
 * GraphQL and to load one thermostat's data through a temporary UI callback. GraphQL failures are
 * funnelled through hasErrors into getHomesError.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableField
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatUICallback
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.ui.registration.thermostat.CreateAccountViewModel

class DashboardViewModel(application: Application) : CreateAccountViewModel(application) {
    /**
     * Receives error text written by hasErrors.
     */
    val getHomesError = ObservableField<String>()

    fun declinePermissions() {
        // On success only the mutation result is logged; on failure hasErrors has already set
        // getHomesError.
        DaikinApp.dodGraphQl.dodApi.declineDealerInvitationV2(Domain.config.userToken) { response, e ->
            if (!hasErrors(e, response, getHomesError)) {
                response?.data()?.let {
                    Log.d("PermissionsViewModel", "declinePermissions> ${it.declineDealerInvitationV2()}")
                }
            }
        }
    }

    /**
     * Returns true after writing an error: an exception sets a fixed string resource, while
     * GraphQL errors set each non-null message in turn, so the last one remains; otherwise returns
     * false.
     */
    private fun <T> hasErrors(e: ApolloException?, r: Response<T>?, error: ObservableField<String>): Boolean {
        return when {
            e != null -> {
                error.set(context.getString(R.string.error_invitation_link_expired))
                true
            }
            r != null && r.hasErrors() -> {
                r.errors().forEach {
                    it.message()?.let {
                        error.set(it)
                    }
                }
                true
            }
            else -> false
        }
    }

    /**
     * The data request is issued before the listener is registered; callbackThermostat runs only
     * on success, and the listener removes itself after a load, a failed load or an unauthorized
     * reply, but not after failedToPost.
     */
    fun loadThermostatData(thermostatId: String, callbackThermostat: (thermostat: Thermostat?) -> Unit) {
        DaikinApp.thermostatManager.getDeviceData(thermostatId)
        DaikinApp.thermostatManager.addThermostatUICallback(object : ThermostatUICallback {
            override fun onDeviceDataLoaded(data: String, id: String) {
                // Looks up the requested thermostatId rather than the id passed in, and the result
                // may be null.
                val thermostat = DaikinApp.thermostatManager.thermostat(thermostatId)
                callbackThermostat(thermostat)
                DaikinApp.thermostatManager.removeThermostatUICallback(this)
            }

            override fun failedToLoadData(data: String, id: String) {
                Log.d("CreateAccountViewModel", "loadThermostatData ->failedToLoadData id:$id data:$data")
                DaikinApp.thermostatManager.removeThermostatUICallback(this)
            }

            override fun failedToPost(data: String) {
                Log.d("CreateAccountViewModel", "loadThermostatData ->failedToPost data:$data")
            }

            override fun thermostatUIClientUnauthorizedCallback(auth: Boolean) {
                Log.d("CreateAccountViewModel", "loadThermostatData ->thermostatUIClientUnauthorizedCallback auth:$auth")
                DaikinApp.thermostatManager.removeThermostatUICallback(this)
            }
        }, thermostatId)
    }
}
