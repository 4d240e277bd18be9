/*
 * Holds a raw JSON text response with its id and reads named string fields from it on demand.
 * dataAsJson parses data again on every read, and statFirmware and message both go through
 * fromString. Their getters never read the backing field, so values assigned to them are not
 * returned.
 */
package com.lorravan.daikinonehome.domain.models

import com.github.kittinunf.fuel.android.core.Json
import org.json.JSONException
import org.json.JSONObject

data class DataMapResponse(
    val data: String?,
    val id: String
) {
    /**
     * data is inserted unquoted, so the result is valid JSON only if data already is.
     */
    fun wrapData() = "{\"type\":\"data\",\"data\": $data}"

    var dataAsJson: JSONObject? = null
        get() = data?.let { Json(it).obj() }

    var statFirmware: String? = null
        @Throws(JSONException::class)
        get() = fromString(STATFIRMWARE)

    var message: String? = null
        @Throws(JSONException::class)
        get() = fromString(MESSAGE)

    @Throws(JSONException::class)
    fun fromString(name: String): String? {
        val json = dataAsJson
        return if (json == null) {
            null
        } else {
            if (json.has(name))
                // A value that is present but not a String makes this cast throw.
                json[name] as String
        else
            null
        }
    }

    companion object {
        const val FIRMWARE_2_3_7 = "2.3.7"
        const val FIRMWARE_2_4_3 = "2.4.3"
        private const val MESSAGE = "message"
        private const val STATFIRMWARE = "statFirmware"
    }
}
