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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [GeofencingDeviceViewModel] is the class containing the logic for deleting and
 * updating the geofences of mobile devices. This class extends from [BaseViewModel].
 * Additionally, the class implements [GeofenceCallback]
 */
class GeofencingDeviceViewModel(application: Application) : BaseViewModel(application),
    GeofenceCallback {

    /**
     * Data member containing the DB access for geofence data
     */
    private var repository: LocationRepository

    init {
        // Registration is undone in onCleared. Without that, the service would keep calling a
        // cleared view model.
        Domain.session?.geofenceService?.addGeofenceCallback(this)

        val geofenceDao = DaikinDatabase.getDatabase(application, viewModelScope).geofencesDao()
        this.repository = LocationRepository(geofenceDao)
    }

    /**
     * Data member indicating if the fence has been deleted or not.
     */
    @get:JvmName("mGeofenceDeletedValue")
    val mGeofenceDeleted = ObservableBoolean(false)

    /**
     * Data member indicating if a geofence request returned an error
     */
    @get:JvmName("locationDeletionErrorValue")
    val locationDeletionError = ObservableBoolean(false)

    @get:JvmName("unauthorizedValue")
    val unauthorized = ObservableBoolean(false)

    /**
     * This method ensures this callback is removed from the [GeofenceService] when this ViewModel
     * is cleared during [Activity.onDestroy], or [Fragment.onDestroy]
     */
    override fun onCleared() {
        Domain.session?.geofenceService?.removeGeofenceCallback(this)
        super.onCleared()
    }
    /**
     * [getMGeofenceDeleted] can be accessed by the UI to track if deleting
     * a geofence was successful
     */
    fun getMGeofenceDeleted(): ObservableBoolean{
        return mGeofenceDeleted
    }

    /**
     * [getLocationDeletionError] can be accessed by the UI to track if a
     * geofence request failed
     */
    fun getLocationDeletionError(): ObservableBoolean{
        return locationDeletionError
    }

    /**
     * Handles geofence responses from the [GeofenceService]. An error id sets
     * [locationDeletionError]; a deleted mobile device removes its geofence from
     * the DB and sets [mGeofenceDeleted].
     * @see [GeofenceCallback]
     * @param cR Instance of [CreateLocationResponse]
     */
    override fun onGeofenceCreated(cR: CreateLocationResponse) {

        // The id must be numeric text, because toInt throws on anything else before the "-1" test
        // runs. Codes 400 to 599 and "-1" count as errors. For example, "404" sets the error flag,
        // while "200" goes on to the message checks.
        if ((cR.id.toInt() in 400..599) || (cR.id == "-1")) {
            locationDeletionError.set(true)

        } else {
            if (cR.message.contains("Geofences retrieved.")) {
                // nothing to do when geofences are retrieved
            }
            if (cR.message.contains("Geofence mobile device deleted")) {
                val geofence = cR.geofence
                if (geofence != null) {
                    // The row delete runs on the IO dispatcher and is not awaited, so
                    // mGeofenceDeleted is set before the row is gone.
                    viewModelScope.launch(Dispatchers.IO) {
                        repository.deleteGeofence(geofence.id)
                    }
                }
                // Set even when the response carries no geofence and nothing is removed from the
                // DB.
                mGeofenceDeleted.set(true)
            }
        }
    }

    /**
     * This method is called by the UI method to delete a previous
     * established geofence using a location id and a mobile device id.
     * @param locationId
     * @param mobileId
     */
    fun deleteGeofence(locationId: String, mobileId: String) {
        // Cleared first so that an earlier deletion is not taken as the result of this request.
        mGeofenceDeleted.set(false)
        locationDeletionError.set(false)
        Domain.session?.geofenceService?.deleteGeofence(locationId, mobileId)
    }

    /**
     * This method provides coroutine access for one-off DB transaction when updating existing
     * geofence data
     * @param newFence geofence to store and whose name is sent to the [GeofenceService]
     */
    fun replaceGeofenceInDB(newFence : Geofences) {
        // Not awaited, so updateGeofenceName below can run before the insert completes.
        viewModelScope.launch() {
            repository.insert(newFence)
        }
        Log.d("geocheck", newFence.locationid + " " + newFence.id)
        Domain.session?.geofenceService?.updateGeofenceName(newFence)
    }

    fun getUnauthorized(): ObservableBoolean {
        return unauthorized
    }

    override fun geofenceUnauthorizedCallback(auth: Boolean){
        // The auth argument is ignored, and the flag is never cleared here.
        unauthorized.set(true)
    }
}
