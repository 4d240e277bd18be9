package com.lorravan.daikinonehome.domain.network.clients.logger

import com.lorravan.daikinonehome.domain.Domain
import com.microsoft.appcenter.analytics.Analytics

import java.util.HashMap

/**
 * The Analytic Module for Microsoft
 */
object AnalyticsMs {

    const val IS_LOG = true

    /**
     * Send an event to AppCenter
     *
     * @param event The event name to track. Must not be null.
     * @param params The array of params key-value.
     */
    fun logMs(event: String, vararg params: Pair<String, String>) {
        if (!IS_LOG) return
        val meta: MutableMap<String, String> = HashMap()

        // Any Throwable while reading the stored email falls back to placeholder text, so the
        // event is still sent.
        try {
            meta["email"] = Domain.config.storedEmail
        } catch (e: Throwable) {
            meta["email"] = "email address is empty"
        }

        // Params are applied after the email, so a param keyed "email" replaces it.
        for (param in params) {
            meta[param.first] = param.second
        }

        Analytics.trackEvent(event, meta)
    }
}
