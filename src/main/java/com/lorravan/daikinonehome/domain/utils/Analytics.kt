/*
 * Sends named events to Firebase Analytics through one shared instance, turning every key and
 * value of the given string map into one event parameter.
 */
package com.lorravan.daikinonehome.domain.utils

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

object Analytics {
    var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    fun logEvent(name: String, properties: HashMap<String, String>) {
        firebaseAnalytics.logEvent(name) {
            properties.forEach { (key, value) ->
                param(key, value)
            }
        }
    }
}
