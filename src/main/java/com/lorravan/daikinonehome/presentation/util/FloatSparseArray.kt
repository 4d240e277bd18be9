/*
 * Stores values under Float keys in a HashMap; get gives null for a missing key.
 */
package com.lorravan.daikinonehome.presentation.util

/**
 * Values keyed by a Float.
 */
class FloatSparseArray<T> {
    private val values = HashMap<Float, T>()

    fun get(key: Float): T? = values[key]

    fun put(key: Float, value: T) {
        values[key] = value
    }
}
