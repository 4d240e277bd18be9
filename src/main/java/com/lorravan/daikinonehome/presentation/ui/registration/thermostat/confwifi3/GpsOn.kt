package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment

/**
 * Reports whether location services are on. When they are off, the location settings screen is
 * opened and the state on return is reported. Must be built during fragment creation, since it
 * registers an activity result launcher.
 */
class GpsOn(val fragment: Fragment) {

    private var resultCall: ((Boolean) -> Unit)? = null

    private val settingsLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            resultCall?.invoke(isGpsEnabled())
        }

    private fun isGpsEnabled(): Boolean {
        val locationManager = fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    fun turnOnGPS(result: (isEnabled: Boolean) -> Unit) {
        if (isGpsEnabled()) {
            result(true)
        } else {
            resultCall = result
            settingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
