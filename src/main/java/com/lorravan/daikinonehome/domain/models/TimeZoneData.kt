/*
 * Models a time zone lookup result read from JSON and rewrites zone IDs onto a smaller set of
 * representative IDs. Callers pass a raw JSON string to parseResponse, which uses Gson to build an
 * instance whose fields are matched to JSON keys by name. fixTimeZone is independent of any
 * instance: it takes any zone ID string and returns its replacement or the input itself. Both
 * functions sit in the companion object, share only its read-only map, and can be called in any
 * order.
 */
package com.lorravan.daikinonehome.domain.models

import com.google.gson.Gson

/**
 * Property names double as the JSON keys Gson matches, so renaming a property without a
 * serialization annotation stops that key from being read. The two offsets are plain Ints, while
 * status and the two name fields are strings taken as they appear in the response.
 */
data class TimeZoneData(
    val dstOffset: Int,
    val rawOffset: Int,
    val status: String,
    val timeZoneId: String,
    val timeZoneName: String
) {
    /**
     * Companion members belong to the class rather than to an instance, so the map is built once
     * when the companion is first used and both functions are called on the type itself, as
     * TimeZoneData.fixTimeZone(id).
     */
    companion object {
        /**
         * Each key is a zone ID and each value is the ID it is replaced with, with entries grouped
         * by target. Every group except those for Guam, Bougainville and Fiji ends with its target
         * mapped to itself; those identity entries give the same result as the fallback in
         * fixTimeZone, so a target without one still comes back unchanged. mapOf keeps the last
         * value when a key repeats, so adding a key that already exists would silently override
         * the earlier entry.
         */
        private val timeZoneMap = mapOf(
            "America/Atka" to "America/Adak",
            "US/Aleutian" to "America/Adak",
            "America/Adak" to "America/Adak",

            "America/Juneau" to "America/Anchorage",
            "America/Nome" to "America/Anchorage",
            "America/Sitka" to "America/Anchorage",
            "America/Yakutat" to "America/Anchorage",
            "US/Alaska" to "America/Anchorage",
            "America/Anchorage" to "America/Anchorage",

            "America/Indiana/Knox" to "America/Chicago",
            "America/Indiana/Tell_City" to "America/Chicago",
            "America/Knox_IN" to "America/Chicago",
            "America/Matamoros" to "America/Chicago",
            "America/Menominee" to "America/Chicago",
            "America/North_Dakota/Beulah" to "America/Chicago",
            "America/North_Dakota/Center" to "America/Chicago",
            "America/North_Dakota/New_Salem" to "America/Chicago",
            "America/Rainy_River" to "America/Chicago",
            "America/Rankin_Inlet" to "America/Chicago",
            "America/Resolute" to "America/Chicago",
            "America/Winnipeg" to "America/Chicago",
            "CST6CDT" to "America/Chicago",
            "Canada/Central" to "America/Chicago",
            "US/Central" to "America/Chicago",
            "US/Indiana-Starke" to "America/Chicago",
            "America/Chicago" to "America/Chicago",

            "America/Boise" to "America/Denver",
            "America/Cambridge_Bay" to "America/Denver",
            "America/Edmonton" to "America/Denver",
            "America/Inuvik" to "America/Denver",
            "America/Ojinaga" to "America/Denver",
            "America/Shiprock" to "America/Denver",
            "America/Yellowknife" to "America/Denver",
            "Canada/Mountain" to "America/Denver",
            "MST7MDT" to "America/Denver",
            "Navajo" to "America/Denver",
            "US/Mountain" to "America/Denver",
            "America/Denver" to "America/Denver",

            "America/Glace_Bay" to "America/Halifax",
            "America/Goose_Bay" to "America/Halifax",
            "America/Moncton" to "America/Halifax",
            "America/Thule" to "America/Halifax",
            "Atlantic/Bermuda" to "America/Halifax",
            "Canada/Atlantic" to "America/Halifax",
            "America/Halifax" to "America/Halifax",

            "America/Dawson" to "America/Los_Angeles",
            "America/Ensenada" to "America/Los_Angeles",
            "America/Santa_Isabel" to "America/Los_Angeles",
            "America/Tijuana" to "America/Los_Angeles",
            "America/Vancouver" to "America/Los_Angeles",
            "America/Whitehorse" to "America/Los_Angeles",
            "Canada/Pacific" to "America/Los_Angeles",
            "Canada/Yukon" to "America/Los_Angeles",
            "Mexico/BajaNorte" to "America/Los_Angeles",
            "PST8PDT" to "America/Los_Angeles",
            "US/Pacific" to "America/Los_Angeles",
            "US/Pacific-New" to "America/Los_Angeles",
            "America/Los_Angeles" to "America/Los_Angeles",

            "America/Belize" to "America/Managua",
            "America/Costa_Rica" to "America/Managua",
            "America/El_Salvador" to "America/Managua",
            "America/Guatemala" to "America/Managua",
            "America/Regina" to "America/Managua",
            "America/Swift_Current" to "America/Managua",
            "America/Tegucigalpa" to "America/Managua",
            "Canada/Saskatchewan" to "America/Managua",
            "America/Managua" to "America/Managua",

            "America/Detroit" to "America/New_York",
            "America/Fort_Wayne" to "America/New_York",
            "America/Indiana/Indianapolis" to "America/New_York",
            "America/Indiana/Marengo" to "America/New_York",
            "America/Indiana/Petersburg" to "America/New_York",
            "America/Indiana/Vevay" to "America/New_York",
            "America/Indiana/Vincennes" to "America/New_York",
            "America/Indiana/Winamac" to "America/New_York",
            "America/Indianapolis" to "America/New_York",
            "America/Iqaluit" to "America/New_York",
            "America/Kentucky/Louisville" to "America/New_York",
            "America/Kentucky/Monticello" to "America/New_York",
            "America/Louisville" to "America/New_York",
            "America/Montreal" to "America/New_York",
            "America/Nassau" to "America/New_York",
            "America/Nipigon" to "America/New_York",
            "America/Pangnirtung" to "America/New_York",
            "America/Thunder_Bay" to "America/New_York",
            "America/Toronto" to "America/New_York",
            "Canada/Eastern" to "America/New_York",
            "EST5EDT" to "America/New_York",
            "US/East-Indiana" to "America/New_York",
            "US/Eastern" to "America/New_York",
            "US/Michigan" to "America/New_York",
            "America/New_York" to "America/New_York",

            "America/Atikokan" to "America/Panama",
            "America/Cayman" to "America/Panama",
            "America/Coral_Harbour" to "America/Panama",
            "America/Jamaica" to "America/Panama",
            "EST" to "America/Panama",
            "Jamaica" to "America/Panama",
            "America/Panama" to "America/Panama",

            "America/Creston" to "America/Phoenix",
            "America/Dawson_Creek" to "America/Phoenix",
            "America/Hermosillo" to "America/Phoenix",
            "MST" to "America/Phoenix",
            "US/Arizona" to "America/Phoenix",
            "America/Phoenix" to "America/Phoenix",

            "America/Anguilla" to "America/Santo_Domingo",
            "America/Antigua" to "America/Santo_Domingo",
            "America/Aruba" to "America/Santo_Domingo",
            "America/Barbados" to "America/Santo_Domingo",
            "America/Blanc-Sablon" to "America/Santo_Domingo",
            "America/Curacao" to "America/Santo_Domingo",
            "America/Dominica" to "America/Santo_Domingo",
            "America/Grenada" to "America/Santo_Domingo",
            "America/Guadeloupe" to "America/Santo_Domingo",
            "America/Kralendijk" to "America/Santo_Domingo",
            "America/Lower_Princes" to "America/Santo_Domingo",
            "America/Marigot" to "America/Santo_Domingo",
            "America/Martinique" to "America/Santo_Domingo",
            "America/Montserrat" to "America/Santo_Domingo",
            "America/Port_of_Spain" to "America/Santo_Domingo",
            "America/Puerto_Rico" to "America/Santo_Domingo",
            "America/St_Barthelemy" to "America/Santo_Domingo",
            "America/St_Kitts" to "America/Santo_Domingo",
            "America/St_Lucia" to "America/Santo_Domingo",
            "America/St_Thomas" to "America/Santo_Domingo",
            "America/St_Vincent" to "America/Santo_Domingo",
            "America/Tortola" to "America/Santo_Domingo",
            "America/Virgin" to "America/Santo_Domingo",
            "America/Santo_Domingo" to "America/Santo_Domingo",

            "Canada/Newfoundland" to "America/St_Johns",
            "America/St_Johns" to "America/St_Johns",

            "HST" to "Pacific/Honolulu",
            "Pacific/Johnston" to "Pacific/Honolulu",
            "US/Hawaii" to "Pacific/Honolulu",
            "Pacific/Honolulu" to "Pacific/Honolulu",

            "Pacific/Truk" to "Pacific/Guam",
            "Pacific/Saipan" to "Pacific/Guam",

            "Pacific/Ponape" to "Pacific/Bougainville",
            "Pacific/Majuro" to "Pacific/Fiji"
        )

        /**
         * The result is never null, because a missing key falls back to the argument. Matching is
         * exact and case-sensitive, so "us/eastern" or a name with trailing spaces is not
         * rewritten.
         */
        fun fixTimeZone(tzName: String): String {
            // For example, "US/Eastern" becomes "America/New_York" and "America/Indiana/Knox"
            // becomes "America/Chicago", while "Europe/Paris", which is not a key, comes back as
            // "Europe/Paris".
            return timeZoneMap[tzName] ?: tzName
        }

        /**
         * Turns a JSON object string into a TimeZoneData by letting Gson map each key onto the
         * field of the same name. Keys that match no field are ignored, and malformed JSON makes
         * Gson throw instead of returning a partial object.
         */
        fun parseResponse(response: String): TimeZoneData {
            // A new Gson with default settings is created on each call, so no field naming policy
            // or custom type adapter applies.
            val gson = Gson()
            // Passing the Class tells Gson which declared fields to fill by reflection.
            return gson.fromJson(response, TimeZoneData::class.java)
        }
    }
}
