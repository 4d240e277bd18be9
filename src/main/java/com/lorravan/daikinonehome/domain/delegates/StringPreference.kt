/*
 * Lets a String property live in SharedPreferences: each read fetches the value stored under name,
 * or defaultValue when the key is absent.
 */
package com.lorravan.daikinonehome.domain.delegates

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: String = ""
) : ReadWriteProperty<Any, String> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        // getString's result is nullable in Kotlin, so the elvis falls back to defaultValue and
        // keeps the property non-null.
        return preferences.getString(name, defaultValue) ?: defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        preferences.edit().putString(name, value).apply()
    }
}
