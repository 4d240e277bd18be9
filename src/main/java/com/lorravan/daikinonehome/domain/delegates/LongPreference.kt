/*
 * Lets a Long property live in SharedPreferences: each read fetches the value stored under name,
 * or defaultValue when the key is absent.
 */
package com.lorravan.daikinonehome.domain.delegates

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Long = 0L
) : ReadWriteProperty<Any, Long> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        return preferences.getLong(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putLong(name, value).apply()
    }
}
