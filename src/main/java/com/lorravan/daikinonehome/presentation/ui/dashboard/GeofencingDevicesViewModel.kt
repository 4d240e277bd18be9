/*
 * Keeps the list of geofences that the session's geofence service reports for one home, and can
 * remove them from the service one at a time. The view model registers itself as the service's
 * callback when it is built and unregisters in onCleared. getFencesForLocation asks for the
 * fences, and the reply comes back through onGeofenceCreated, which rebuilds mList and raises
 * mGeofencesRetrieved. deleteGeofences then sends one delete at a time. Each "Geofence mobile
 * device deleted" reply removes that row from the Room repository and starts the next delete.
 * Errors and lost authorization reach bound views through observable fields.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.NameStructure
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.network.clients.FirebaseUtils
import com.lorravan.daikinonehome.domain.session.interfaces.GeofenceCallback
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GeofencingDevicesViewModel(application: Application) : BaseViewModel(application), GeofenceCallback {

    val mGeofencesCleared = ObservableBoolean(false)
    var mList : ArrayList<Geofences> = arrayListOf()
    private var homeId : String = ""
    val errorOnGeofenceCreated = ObservableField<String>("")
    val mGeofencesRetrieved = ObservableBoolean(false)
    val unauthorized = ObservableBoolean(false)
    /**
     * Number of mList entries still to delete. It is set to mList.size on retrieval and
     * decremented before each delete, so it indexes mList from the end.
     */
    var len = 0
    var clearing = false

    var repository: LocationRepository

    init {
        // Registration pairs with the removal in onCleared; with no session, no callbacks arrive.
        Domain.session?.geofenceService?.addGeofenceCallback(this)

        val daikinDatabase =  DaikinDatabase.getDatabase(application, viewModelScope)
        val geofencesDao = daikinDatabase.geofencesDao()
        repository = LocationRepository(geofencesDao)

    }

    override fun onCleared() {
        Domain.session?.geofenceService?.removeGeofenceCallback(this)
        super.onCleared()
    }

    fun getFencesForLocation(homeId: String) {

        this.homeId = homeId

        Domain.session?.geofenceService?.fetchGeofences(homeId)
    }

    override fun onGeofenceCreated(cR: CreateLocationResponse) {

        // An id from 400 to 599, or "-1", counts as a failure. For example, id "404" only
        // publishes the message.
        if (cR.id.toInt() in 400..599 || cR.id == "-1" ) {

            errorOnGeofenceCreated.set(cR.message)

        } else {

            // Resetting to false first makes setting true notify observers again, because
            // ObservableBoolean notifies only when its value changes.
            mGeofencesRetrieved.set(false)

            if (cR.message.contains("Geofences retrieved.")) {

                mList= arrayListOf<Geofences>()
                for (geofence in Domain.config.geofenceList) {

                    // Entries whose name fails to parse are left out of mList.
                    if(parseName(geofence.locationid) != "invalid")
                    mList.add(Geofences(Domain.config.storedEmail, homeId, geofence.id, parseName(geofence.locationid)))

                }

                mGeofencesRetrieved.set(true)

                // With an empty list, the first deleteGeofences call takes len to -1 and sets
                // mGeofencesCleared at once.
                len = mList.size
            }

            if (cR.message.contains("Geofence mobile device deleted")) {
                Log.d("geocheckdb", "callback ")

                cR.geofence?.let {
                    // The Room delete runs on the IO dispatcher, alongside the next service delete
                    // started below.
                    viewModelScope.launch(Dispatchers.IO) {
                        Log.d("dbcheck", it.id)
                        repository.deleteGeofence(it.id)
                    }
                }

                // Continue with the next geofence in the list
                deleteGeofences()

            }
        }
    }

    // Deletes the listed geofences one by one, starting from the end; entries with id "200" are skipped.
    // When none are left, mGeofencesCleared is set.
    fun deleteGeofences() {

        --len

        if (len >= 0) {

            if(mList[len].id != "200") {
                Domain.session?.geofenceService?.deleteGeofence(homeId, mList[len].id)
            }
            else {
                deleteGeofences()
            }
        } else mGeofencesCleared.set(true)
    }



    /**
     * Returns a new ArrayList holding the stored geofences, separate from the config's own
     * collection.
     */
    private fun getGeofenceList() :ArrayList<Geofences> {
        val storedGeofences = Domain.config.getStoredLocalGeofencesList_2()
        val geofences = arrayListOf<Geofences>()
        geofences.addAll(storedGeofences)
        return geofences
    }

    // For this phone's geofence the stored display name is put in place of the received one;
    // names that can't be parsed yield "invalid".
    private fun parseName(name: String) : String {

        return try {

            FirebaseUtils.logEvent("geofencingDVM") {
                param("parse_name", name)
            }
             val json_obj = Gson().fromJson(name, NameStructure::class.java)

            // Only this phone's entry is rewritten; names from other phones are returned
            // unchanged.
            if (json_obj.ph == Domain.config.phoneId) {

                // The result keeps na from the stored geofenceName and takes ti, ph and s from the
                // received name. If the stored name fails to parse, the catch returns "invalid".
                val existent_obj = Gson().fromJson(Domain.config.geofenceName, NameStructure::class.java)

                    Gson().toJson(
                        NameStructure(
                            existent_obj.na,
                            json_obj.ti,
                            json_obj.ph,
                            json_obj.s
                        )
                    )




            } else name
        } catch (e: Exception) {
            "invalid"
        }

    }

    override fun geofenceUnauthorizedCallback(auth: Boolean) {
        // The auth argument is not read, so every call sets unauthorized to true.
        unauthorized.set(true)
    }

}
