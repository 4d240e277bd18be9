// Stand-in (a Robolectric shadow) for Firebase Remote Config: the fetch and the values the app reads.
package com.lorravan.daikinonehome.standin

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for Firebase Remote Config, with the calls the address form's RemoteConfigLoader makes:
 * fetchAndActivate() succeeds at once, as a first fetch that activates new values, and getValue
 * answers the parameters below as fetched values, any other key as Firebase's static default "".
 * `locations_en` is the form's list of countries with their states or provinces, as
 * RemoteConfig and AdminArea read it (RemoteConfigLoader.getDefaultCountry needs "US").
 */
@Implements(FirebaseRemoteConfig::class)
class RemoteConfigStandIn {
    @Implementation
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    @Implementation
    fun getValue(key: String): FirebaseRemoteConfigValue = Value(PARAMETERS[key])

    private class Value(private val value: String?) : FirebaseRemoteConfigValue {
        override fun asString() = value ?: ""
        override fun asLong() = asString().toLongOrNull() ?: 0L
        override fun asDouble() = asString().toDoubleOrNull() ?: 0.0
        override fun asBoolean() = asString().lowercase() in setOf("1", "true", "t", "yes", "y", "on")
        override fun asByteArray() = asString().toByteArray()
        override fun getSource() =
            if (value == null) FirebaseRemoteConfig.VALUE_SOURCE_STATIC else FirebaseRemoteConfig.VALUE_SOURCE_REMOTE
    }

    companion object {
        /** Code, name, the label of its admin areas, and those areas as "CODE Name|…". */
        private val COUNTRIES = listOf(
            listOf("US", "United States", "State",
                "AL Alabama|AK Alaska|AZ Arizona|AR Arkansas|CA California|CO Colorado|CT Connecticut|" +
                "DE Delaware|DC District of Columbia|FL Florida|GA Georgia|HI Hawaii|ID Idaho|IL Illinois|" +
                "IN Indiana|IA Iowa|KS Kansas|KY Kentucky|LA Louisiana|ME Maine|MD Maryland|MA Massachusetts|" +
                "MI Michigan|MN Minnesota|MS Mississippi|MO Missouri|MT Montana|NE Nebraska|NV Nevada|" +
                "NH New Hampshire|NJ New Jersey|NM New Mexico|NY New York|NC North Carolina|ND North Dakota|" +
                "OH Ohio|OK Oklahoma|OR Oregon|PA Pennsylvania|RI Rhode Island|SC South Carolina|" +
                "SD South Dakota|TN Tennessee|TX Texas|UT Utah|VT Vermont|VA Virginia|WA Washington|" +
                "WV West Virginia|WI Wisconsin|WY Wyoming"),
            listOf("CA", "Canada", "Province",
                "AB Alberta|BC British Columbia|MB Manitoba|NB New Brunswick|NL Newfoundland and Labrador|" +
                "NT Northwest Territories|NS Nova Scotia|NU Nunavut|ON Ontario|PE Prince Edward Island|" +
                "QC Quebec|SK Saskatchewan|YT Yukon"),
        )

        private fun locations() = JsonArray().apply {
            COUNTRIES.forEach { (code, name, label, areas) ->
                add(JsonObject().apply {
                    addProperty("code", code)
                    addProperty("name", name)
                    addProperty("admin_area_label", label)
                    add("admin_areas", JsonArray().apply {
                        areas.split("|").forEach { area ->
                            add(JsonObject().apply {
                                addProperty("code", area.substringBefore(" "))
                                addProperty("name", area.substringAfter(" "))
                            })
                        }
                    })
                })
            }
        }.toString()

        val PARAMETERS: Map<String, String> = mapOf("locations_en" to locations())
    }
}
