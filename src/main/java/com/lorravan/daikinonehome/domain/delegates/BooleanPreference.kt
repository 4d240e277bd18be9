/*
 * Lets a Boolean property live in SharedPreferences: each read fetches the value stored under
 * name, or defaultValue when the key is absent.
 */
package com.lorravan.daikinonehome.domain.delegates

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Boolean = false
) : ReadWriteProperty<Any, Boolean> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return preferences.getBoolean(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putBoolean(name, value).apply()
    }
}
