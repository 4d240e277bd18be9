/*
 * Lets a Kotlin property be declared "by" this delegate so that it reads and writes one Float in
 * SharedPreferences under the key name.
 */
package com.lorravan.daikinonehome.domain.delegates

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FloatPreference(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Float = 0f
) : ReadWriteProperty<Any, Float> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Float {
        // If nothing has been stored under name, this returns defaultValue, which is 0f unless the
        // caller passes another value.
        return preferences.getFloat(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) {
        // apply() writes to disk in the background, and a read right after it already sees the new
        // value.
        preferences.edit().putFloat(name, value).apply()
    }
}
