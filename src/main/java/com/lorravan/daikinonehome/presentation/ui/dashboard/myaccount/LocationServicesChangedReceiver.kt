/*
 * Reacts to a broadcast by checking the device's location settings, and when neither GPS nor
 * network location is usable, tears down this phone's geofences and tells the user. onReceive
 * starts the settings check, setup builds a Room-backed repository, and handleRevocation loads the
 * account's stored fences on a background thread. Back on the UI thread, each fence owned by this
 * phone is cleared from the home record, the config, the OS geofencing client, the database and
 * the session's geofence service. A dialog follows once if any fences were loaded.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.domain.network.clients.TriggerClient
import com.lorravan.daikinonehome.domain.session.interfaces.TriggerListener
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class LocationServicesChangedReceiver : BroadcastReceiver(), TriggerListener {

    private val ROOT = com.lorravan.daikinonehome.domain.Config.root("https://api.hvac-service.example")

    /**
     * Created in init against ROOT, with this receiver registered as its trigger listener.
     */
    private var triggerClient: TriggerClient

    /**
     * Stays null until setup assigns it, so handleRevocation must run after setup. Both the
     * background read and the IO delete skip when it is null.
     */
    var repositoryLoc: LocationRepository? = null


    init {
        triggerClient = TriggerClient(ROOT)
        triggerClient.setTriggerListener(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            val builder = LocationSettingsRequest.Builder()
            val client = LocationServices.getSettingsClient(context)
            // The builder has no location requests added, so the response simply reports the
            // current settings states.
            val task = client.checkLocationSettings(builder.build())

            task.addOnSuccessListener { locationSettingsResponse ->
                val newState: LocationSettingsStates? = locationSettingsResponse.locationSettingsStates
                newState?.let {
                    val isGPSUsable = it.isGpsUsable
                    val isNetworkLocationUsable = it.isNetworkLocationUsable

                    // If either provider is still usable, or the states are null, nothing is done.
                    if (!isGPSUsable && !isNetworkLocationUsable) {
                        setup(context)
                    }
                }
            }
        }
    }

    private fun handleRevocation(context: Context) {
        // drop this phone's stored geofences, since location services are off
        doAsync {
            // Runs off the main thread; fences is null when no repository is set.
            val fences = repositoryLoc?.getGeofences(Domain.config.storedEmail)

            uiThread {
                if (fences != null) {
                    // A null or empty result skips both the cleanup and the dialog.
                    if (fences.isNotEmpty()) {
                        val homeGeofence = HomeGeofence(context)
                        fences.forEach {
                            // The phone id comes from the fence name, so fences created by other
                            // phones on the same account are left in place.
                            val phoneId = Domain.config.getGeofencePhoneIdFromName(it.name)
                            if (phoneId == Domain.config.phoneId) {
                                val home = Domain.config.getHome(it.locationid)
                                home.hasGeofence = false
                                Domain.config.insertHomeUpdate(home)

                                Domain.config.deleteGeofence(
                                    Geofence(
                                        it.locationid,
                                        it.id
                                    )
                                )
                                Domain.config.deleteLocalGeofence(it.locationid, it.id)
                                Domain.config.putActiveGeofence(it.locationid, "null")
                                // The request id passed here is the location id, matching the home
                                // id that HomeGeofence used when it built the fence.
                                homeGeofence.remove(it.locationid)
                                // The database delete is sent to the IO dispatcher because this
                                // block runs on the UI thread.
                                GlobalScope.launch(Dispatchers.IO) {
                                    repositoryLoc?.deleteGeofence(it.id)
                                }
                                val session = Domain.session
                                // The session may be null, in which case the remote service is not
                                // told.
                                session?.geofenceService?.deleteGeofenceWithoutCallback(
                                    it.locationid,
                                    it.id
                                )
                            }
                        }
                        // Shown once after the loop, even if no fence matched this phone.
                        showDialog(context)
                    }
                }
            }
        }
    }

    private fun setup(context: Context) {
        val geofencesDao = DaikinDatabase.getDatabase(context, GlobalScope).geofencesDao()
        repositoryLoc = LocationRepository(geofencesDao)

        handleRevocation(context)
    }

    fun showDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.resources.getString(R.string.location_services_turned_off_title))
        builder.setMessage(context.resources.getString(R.string.location_services_turned_off_message))

        // The OK button only dismisses the dialog.
        builder.setPositiveButton("OK") { dialogInterface, which ->
            dialogInterface.dismiss()
        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }
}
