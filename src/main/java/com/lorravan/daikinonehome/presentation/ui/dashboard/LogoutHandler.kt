/*
 * Handles a forced logout after credentials become invalid. A dialog that can't be dismissed by
 * touching outside it waits for OK. OK then removes every geofence stored for the signed-in email
 * from the platform geofencing client and from the app config. The Room query runs on a background
 * thread, and the removals, the session stop and the switch to the startup screen run on the UI
 * thread. The repository is built once, when the handler is constructed.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.HomeGeofence
import com.lorravan.daikinonehome.presentation.ui.startup.StartupActivity
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.GlobalScope
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class LogoutHandler(
    val context: Context,
    val activity: Activity,
)
{

    private var repository: LocationRepository


    init {
        // The database is opened with GlobalScope, so its scope is not tied to the activity's
        // lifecycle.
        val daikinDatabase = DaikinDatabase.getDatabase(context, GlobalScope)
        val geofencesDao = daikinDatabase.geofencesDao()
        repository = LocationRepository(geofencesDao)
    }

    fun logout() {
        val builder = AlertDialog.Builder(context)
        builder.apply {
            setTitle(activity.resources.getString(R.string.invalid_credentials_title))
            setMessage(activity.resources.getString(R.string.invalid_credentials_message))
            setPositiveButton("OK") { dialog, which ->
                val geofencingClient = LocationServices.getGeofencingClient(context)

                disableGeofencesOnLogout(HomeGeofence(context, geofencingClient))

                dialog.dismiss()
            }
        }
        val dialog = builder.create()
        // Outside touches don't close the dialog; no cancel listener is set, so only OK starts the
        // cleanup.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()



    }


    // Removes the user's stored geofences, stops the session and returns to the startup screen
    private fun disableGeofencesOnLogout(homeGeofence: HomeGeofence) {
        doAsync {
            // The query runs inside doAsync, off the main thread, and the list is handed to the
            // uiThread block.
            val geofences = repository.getGeofences(Domain.config.storedEmail)
            Log.d("handlegeofences", "" + geofences.size)

            uiThread {
                for (geofence in geofences) {
                    homeGeofence.remove(geofence.locationid)
                    // Each geofence is removed from both the config's geofence list and its local
                    // geofence list.
                    Domain.config.deleteGeofence(
                        Geofence(geofence.locationid, geofence.id)
                    )
                    Domain.config.deleteLocalGeofence(geofence.locationid, geofence.id)
                }

                // The flag is set before the session stops.
                Domain.config.unauthorizedLogout = true

                Log.d("geofx", "geofencesdisabled triggered with context")

                Domain.session?.stopSession()
                activity.startActivity(
                    Intent(
                        activity,
                        StartupActivity::class.java
                    )
                )
                // Finishing the activity keeps it off the back stack once StartupActivity is
                // shown.
                activity.finish()
            }
        }
    }
}
