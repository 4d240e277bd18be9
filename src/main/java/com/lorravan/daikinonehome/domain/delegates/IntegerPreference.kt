/*
 * Lets an Int property live in SharedPreferences: each read fetches the value stored under name,
 * or defaultValue when the key is absent.
 */
package com.lorravan.daikinonehome.domain.delegates

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntegerPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Int = 0
) : ReadWriteProperty<Any, Int> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        return preferences.getInt(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putInt(name, value).apply()
    }
}
