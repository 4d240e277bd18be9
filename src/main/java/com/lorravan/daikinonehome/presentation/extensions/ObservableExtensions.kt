/*
 * Plain top-level functions that take the observable as an argument and forward to the same-named
 * extension calls on it. They register and remove change callbacks and set values, with separate
 * overloads for ObservableField and ObservableBoolean.
 */
package com.lorravan.daikinonehome.presentation.extensions

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

fun <T> onChanged(observable: ObservableField<out T?>, lambda: (T) -> Unit) {
    observable.onChanged(lambda)
}

fun onChanged(observable: ObservableBoolean, lambda: (Boolean) -> Unit) {
    observable.onChanged(lambda)
}

fun <T> removeOnChangedCallback(observable: ObservableField<out T?>, lambda: (T) -> Unit) {
    observable.removeOnChangedCallback(lambda)
}

fun removeOnChangedCallback(observable: ObservableBoolean, lambda: (Boolean) -> Unit) {
    observable.removeOnChangedCallback(lambda)
}

fun <T> update(observable: ObservableField<T>, value: T) {
    observable.update(value)
}
