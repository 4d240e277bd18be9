/*
 * Turns address input into a CreateLocation by geocoding it with Android's Geocoder, keeping only
 * the first match, and stamps it with the device's default time zone. Each builder starts from a
 * placeholder value and replaces it only if geocoding and result handling finish without an
 * exception. Builders never throw; they report the outcome through the shared companion fields
 * valid and error, so a caller must read those right after the call and before any other builder
 * runs.
 */
package com.lorravan.daikinonehome.domain.models

import android.content.Context
import android.location.Geocoder
import android.util.Log
import java.util.TimeZone

data class CreateLocation(
    val name: String,
    val address: String,
    val city: String,
    val province: String,
    val postalCode: String,
    val country: String,
    val timeZone: String,
    val latitude: Float,
    val longitude: Float
) {
    companion object {
        const val TAG = "CreateLocation"
        /**
         * Every builder call writes this, so it only describes the most recent call.
         */
        var valid = true
        /**
         * Only failures write this, so it keeps the last failure text after a later success.
         */
        var error = ""

        /**
         * Geocodes the street text alone and takes city, province, postal code and country from
         * the match, turning null parts into empty strings.
         */
        fun builder(
            context: Context,
            name: String,
            street: String,
            zip: String
        ): CreateLocation {
            // Returned unchanged on failure: empty strings and 0,0 coordinates.
            var location = CreateLocation("", "", "", "", "", "", "", 0f, 0f)
            val geocoder = Geocoder(context)
            try {
                // At most one match is requested; a null result trips the !! and an empty list
                // makes list[0] throw, and the catch turns either into valid = false.
                val list = geocoder.getFromLocationName(street, 1)!!
                location =
                    CreateLocation(
                        name,
                        street,
                        checkForNullString(list[0].locality),
                        checkForNullString(list[0].adminArea),
                        checkForNullString(list[0].postalCode),
                        checkForNullString(list[0].countryCode),
                        TimeZone.getDefault().id,
                        list[0].latitude.toFloat(),
                        list[0].longitude.toFloat()
                    )
                valid = true
            } catch (ex: Exception) {
                valid = false
                // A null exception message is stored as the text "null".
                error = ex.message.toString()
            }
            return location
        }

        fun builder(
            context: Context,
            name: String,
            street: String,
            apt: String,
            city: String,
            state: String,
            zip: String,
            country: String
        ): CreateLocation {
            // On failure the caller gets back its own fields, with an empty time zone and 0,0
            // coordinates.
            var location =
                CreateLocation(
                    name.toString(),
                    street.toString(),
                    city.toString(),
                    state.toString(),
                    zip.toString(),
                    country.toString(),
                    "",
                    0f,
                    0f
                )
            val geocoder = Geocoder(context)
            try {
                // Fields are joined with ", " in street, city, state, zip, country order; an empty
                // field leaves two commas side by side.
                val addr = "$street, $city, $state, $zip, $country"
                Log.d("ADDRESS to Google:", addr)
                val tempAddress = geocoder.getFromLocationName(addr, 1)!!
                Log.d("ADDRESS", tempAddress.toString())

                // Only street went to the geocoder, but the stored address is street combined with
                // apt.
                val extended = ExtendedAddresses.getAddress(street, apt)

                location =
                    CreateLocation(
                        name,
                        extended,
                        city,
                        state,
                        zip,
                        country,
                        TimeZone.getDefault().id,
                        checkForNullFloat(tempAddress[0].latitude),
                        checkForNullFloat(tempAddress[0].longitude)
                    )
                // This runs after checkForNullFloat has already run inside the constructor call,
                // so it would hide a false set there; the sentinel check below restores it.
                valid = true
                // -1000 marks a coordinate the geocoder did not return
                if (location.latitude == -1000f || location.longitude == -1000f) {
                    valid = false
                }
            } catch (ex: Exception) {
                Log.d(TAG, ex.message.toString(), ex)
                valid = false
                error = ex.message.toString()
            }
            return location
        }

        /**
         * Same flow as the apartment overload, but street is stored unchanged.
         */
        fun builder(
            context: Context,
            name: String,
            street: String,
            city: String,
            state: String,
            zip: String,
            country: String
        ): CreateLocation {
            var location =
                CreateLocation(
                    name.toString(),
                    street.toString(),
                    city.toString(),
                    state.toString(),
                    zip.toString(),
                    country.toString(),
                    "",
                    0f,
                    0f
                )
            val geocoder = Geocoder(context)
            try {
                val tempAddress =
                    geocoder.getFromLocationName("$street, $city, $state, $zip, $country", 1)!!
                Log.d("ADDRESS", tempAddress.toString())

                location =
                    CreateLocation(
                        name,
                        street,
                        city,
                        state,
                        zip,
                        country,
                        TimeZone.getDefault().id,
                        checkForNullFloat(tempAddress[0].latitude),
                        checkForNullFloat(tempAddress[0].longitude)
                    )
                valid = true
                // -1000 marks a coordinate the geocoder did not return
                if (location.latitude == -1000f || location.longitude == -1000f) {
                    valid = false
                }
            } catch (ex: Exception) {
                Log.d(TAG, ex.message.toString(), ex)
                valid = false
                error = ex.message.toString()
            }
            return location
        }

        private fun checkForNullFloat(value: Double?): Float {
            if (value == null) valid = false
            // For example, 43.65 becomes 43.65f, while null becomes -1000f and also sets valid to
            // false.
            return value?.toFloat() ?: -1000f
        }

        /**
         * Null becomes "", so stored fields are never null.
         */
        private fun checkForNullString(value: String?): String {
            return value ?: ""
        }
    }
}
