package com.lorravan.daikinonehome.presentation.ui.dashboard

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.service.interfaces.GeofenceService
import com.lorravan.daikinonehome.domain.session.interfaces.GeofenceCallback
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class EditPhoneNameViewModel(application: Application) : BaseViewModel(application),
    GeofenceCallback  {

    /**
     * Data member containing the DB access for geofence data
     */
    private var repository: LocationRepository

    init {
        // Registers this view model for service responses. onCleared removes it, so this instance
        // gets responses only while it is alive.
        Domain.session?.geofenceService?.addGeofenceCallback(this)

        val geofenceDao = DaikinDatabase.getDatabase(application, viewModelScope).geofencesDao()
        this.repository = LocationRepository(geofenceDao)
    }

    /**
     * Data member holding the status of the session/geofence name change
     */
    val nameChanged = ObservableBoolean(false)
    val unauthorized = ObservableBoolean(false)

    /**
     * This method ensures this callback is removed from the [GeofenceService] when this ViewModel
     * is cleared during [Activity.onDestroy], or [Fragment.onDestroy]
     * @see EditPhoneNameViewModel
     */
    override fun onCleared() {
        Domain.session?.geofenceService?.removeGeofenceCallback(this)
        super.onCleared()
    }

    /**
     * This method provides coroutine access for one-off DB transaction when updating existing
     * geofence data
     * @param newFence geofence to store and whose name is sent to the [GeofenceService]
     * @see EditPhoneNameViewModel
     */
    fun replaceGeofenceInDB(newFence : Geofences) {
        // The insert is launched without being awaited, so the name update below may reach the
        // service before the row is written.
        viewModelScope.launch() {
            repository.insert(newFence)
        }
        Log.d("geocheck", newFence.locationid + " " + newFence.id)
        Domain.session?.geofenceService?.updateGeofenceName(newFence)
    }

    override fun onGeofenceCreated(createLocationResponse: CreateLocationResponse) {
        // Only a response with message "put transition" and id "200" counts as a completed rename.
        // Nothing here resets the flag to false.
        if (createLocationResponse.message == "put transition" && createLocationResponse.id == "200")
            nameChanged.set(true)
    }

    override fun geofenceUnauthorizedCallback(auth: Boolean){
        // The auth argument is ignored. Any call sets the flag, and it stays set.
        unauthorized.set(true)
    }


}
