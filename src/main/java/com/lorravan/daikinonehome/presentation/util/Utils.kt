/*
 * Collects device facts for the app: the Android id, a short device name with a timestamp, and the
 * app's version name and code. buildGeofenceName feeds getDeviceInfo into the shared
 * Domain.config, writing a JSON name and the phone id only while the stored geofence name is
 * empty.
 */
package com.lorravan.daikinonehome.presentation.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.NameStructure
import com.google.gson.Gson

object Utils {

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    @SuppressLint("HardwareIds")
    fun getDeviceInfo(context: Context): Triple<String, String, String> {
        val contentResolver = context.contentResolver
        val deviceName = Settings.System.getString(contentResolver, "device_name")
        val deviceName1 = Settings.Secure.getString(contentResolver, "lock_screen_owner_info")
        val fallbackDeviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
        val deviceName2 = Settings.System.getString(contentResolver, "bluetooth_name")
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        Log.d("unique id", "$deviceName $deviceName1 $fallbackDeviceName $deviceName2 $androidId")
        // Prefers the system device_name, else manufacturer and model joined by a space, and cuts
        // the result to 20 characters on the next line.
        val uniqueId = deviceName ?: fallbackDeviceName.ifEmpty { "UNKNOWN" }
        val shortName = if (uniqueId.length > 20) uniqueId.take(20) else uniqueId
        // The second value is the current epoch time in milliseconds as text, and a missing
        // Android id becomes an empty string.
        return Triple(shortName, System.currentTimeMillis().toString(), androidId ?: "")
    }

    @Suppress("DEPRECATION")
    fun version(context: Context?): Pair<String, String> {
        if (context != null) {
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // On API 28 and later the long version code is used; earlier versions widen the
                // deprecated int code.
                return pInfo.versionName to ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pInfo.longVersionCode else pInfo.versionCode.toLong())).toString()
            } catch (ignored: Exception) {
            }
        }
        // A null context or any failed lookup gives question marks for both values.
        return "?" to "?"
    }

    @SuppressLint("HardwareIds")
    fun buildGeofenceName(context: Context) {
        if (Domain.config.geofenceName == "") {
            val (name, time, uniqueIndex) = getDeviceInfo(context)
            Domain.config.phoneId = uniqueIndex
            val json = Gson().toJson(NameStructure(name, time, uniqueIndex, "0"))
            Domain.config.geofenceName = json
        }
    }
}
