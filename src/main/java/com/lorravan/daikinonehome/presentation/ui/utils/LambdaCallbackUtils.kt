/*
 * Process-wide registry that maps a lambda object to the property-change callback created for it,
 * so that callback can be found and removed later.
 */
package com.lorravan.daikinonehome.presentation.ui.utils

import androidx.databinding.Observable

object LambdaCallbackUtils {

    private val listeners = HashMap<Any, Observable.OnPropertyChangedCallback>()

    fun put(lambda: Any, listener: Observable.OnPropertyChangedCallback) {
        listeners[lambda] = listener
    }

    fun get(lambda: Any): Observable.OnPropertyChangedCallback? {
        return listeners[lambda]
    }

    fun remove(lambda: Any) {
        listeners.remove(lambda)
    }
}
