/*
 * Sends named events to Firebase Analytics, logging each event name and catching any Throwable so
 * that analytics failures never reach the caller.
 */
package com.lorravan.daikinonehome.domain.network.clients

import android.util.Log
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.util.HashMap

object FirebaseUtils {
    const val TAG = "FirebaseUtils"

    /**
     * Copies every map entry as a string parameter, replacing spaces in keys with underscores; for
     * example, "screen name" becomes "screen_name".
     */
    fun logEvent(name : String, properties : HashMap<String,String>) {
        Log.d(TAG, "trackEvent : $name")
        try {
            var analytics = Firebase.analytics
            analytics.logEvent(name) {
                properties.forEach {
                    param(it.key.replace(" ", "_"), it.value)
                }
            }
        }
        catch(e : Throwable) {
            Log.e(TAG, "error in trackEvent", e)
        }
    }

    /**
     * Lets the caller add parameters directly through the builder, as BootClient does with
     * param("bootclient", "true").
     */
    fun logEvent(name : String, block : (ParametersBuilder.() -> Unit)) {
        Log.d(TAG, "trackEvent : $name")
        try {
            var analytics = Firebase.analytics
            analytics.logEvent(name) {
                block()
            }
        } catch(e : Throwable) {
            Log.e(TAG, "error in trackEvent", e)
        }
    }
}
