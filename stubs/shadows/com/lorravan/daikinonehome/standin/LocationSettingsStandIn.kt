// Stand-in (a Robolectric shadow) for Play services' location-settings check.
package com.lorravan.daikinonehome.standin

import android.location.LocationManager
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for Play services' location-settings check (`SettingsClient.checkLocationSettings`),
 * the call LocationServicesChangedReceiver makes. It answers from the phone's location state as
 * Robolectric's LocationManager holds it: a provider is present when the phone has it, usable when
 * it is on (and location itself is on). The receiver's request asks for no LocationRequest, which
 * any state meets, so the check succeeds and carries the states; the phone has no Bluetooth
 * location here.
 */
@Implements(SettingsClient::class)
class LocationSettingsStandIn {
    @Implementation
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val phone = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        fun present(provider: String) = provider in phone.allProviders
        fun usable(provider: String) = present(provider) && phone.isProviderEnabled(provider)
        val gps = LocationManager.GPS_PROVIDER
        val network = LocationManager.NETWORK_PROVIDER
        val states = LocationSettingsStates(usable(gps), usable(network), false, present(gps), present(network), false)
        return Tasks.forResult(LocationSettingsResponse().apply {
            setResult(LocationSettingsResult(Status.RESULT_SUCCESS, states))
        })
    }
}
