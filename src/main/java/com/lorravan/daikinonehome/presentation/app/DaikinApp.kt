/*
 * Application subclass that, on start, sets up App Center and Firebase analytics, clears logs,
 * requests the messaging token and fills the companion's lateinit singletons. Those fields are
 * usable only after onCreate has run, and reading one earlier throws.
 */
package com.lorravan.daikinonehome.presentation.app

import android.app.Application
import android.util.Log

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.fcm.DodGraphQl
import com.lorravan.daikinonehome.presentation.ui.dashboard.zone.LogToFile
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

open class DaikinApp: Application() {
    companion object {
        const val TAG = "DaikinApp"
        lateinit var app: DaikinApp
        lateinit var dodGraphQl: DodGraphQl
        lateinit var thermostatManager: ThermostatManager
        lateinit var config: Config
        lateinit var data: Data
        lateinit var firebaseAnalytics: FirebaseAnalytics
        const val FCM_TRY_COUNT = 3

    }
    var fcbToken: String? = null
    /**
     * Remaining retries for the token request, reset to FCM_TRY_COUNT after a success.
     */
    var fcmTryCount = FCM_TRY_COUNT

    override fun onCreate() {
        super.onCreate()

        AppCenter.start(
            this, "<APP_CENTER_SECRET>",
            Analytics::class.java, Crashes::class.java
        );
        LogToFile.clearAllLogs(this)
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent("APP") {
            param("success", "APP")
        }

        fcm()
        app = this
        config = Config(applicationContext)
        Domain.initializeSession(applicationContext)
        dodGraphQl = DodGraphQl.init(this)
        thermostatManager = ThermostatManager.instance()
        data = Data()
    }

    fun fcm() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { newToken ->
            try {
                if (newToken.isComplete) {
                    // Reading result throws if the task failed, which sends control to the catch
                    // block.
                    fcbToken = newToken.result.toString()
                    fcmTryCount = FCM_TRY_COUNT
                    Log.w(TAG, "FirebaseMessaging newToken:${fcbToken}")
                }
            } catch (e:Throwable) {
                Log.e(TAG, "FirebaseMessaging try:${fcmTryCount}" , e)
                // The post-decrement compares the old value. Starting at 3, the check passes at 3,
                // 2, 1 and 0, which gives up to four retries before -1 stops it.
                if (fcmTryCount-- >= 0) fcm()
            }
        }
        // Runs right after the listener is registered and before the token arrives, so it logs the
        // value stored earlier, which is null on first launch.
        Log.w(TAG, "app newToken:${fcbToken}")
    }

    fun logEvent(name: String, block: ParametersBuilder.() -> Unit) {
        // The bundle is read only after the caller's block has added its parameters.
        firebaseAnalytics.logEvent(name, ParametersBuilder().apply {
            block.invoke(this)
        }.bundle)
    }

    fun trackEvent(name: String, properties: HashMap<String,String>) {
        // Reads Firebase.analytics directly instead of the companion field set in onCreate.
        val firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent(name) {
            for (item in properties) {
                param(item.key, item.value)
            }
        }
    }
}
