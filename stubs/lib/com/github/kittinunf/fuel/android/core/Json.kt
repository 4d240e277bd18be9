// Stands in for Fuel 1.x's com.github.kittinunf.fuel.android.core.Json (fuel-android 1.x is not served; Fuel 2.3.1 has no Json).
package com.github.kittinunf.fuel.android.core

import org.json.JSONArray
import org.json.JSONObject

class Json(val content: String) {

    fun obj(): JSONObject = JSONObject(content)

    fun array(): JSONArray = JSONArray(content)
}
