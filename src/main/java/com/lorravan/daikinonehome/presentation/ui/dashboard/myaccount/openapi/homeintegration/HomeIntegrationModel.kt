/*
 * Runs the forced logout behind the reset action and puts its success flag in result.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.openapi.homeintegration

import android.app.Application

import androidx.databinding.ObservableBoolean

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.ui.dashboard.homes.HomeViewModel

class HomeIntegrationModel(app: Application) : HomeViewModel(app) {
    private val session = Domain.session

    val result = ObservableBoolean()

    fun force() {
        session?.accountService?.let {
            // The message is ignored; with no session or account service, result is left
            // unchanged.
            it.forceLogout { success, msg ->
                result.set(success)
            }
        }
    }

}
