/*
 * Handles geofence transition intents by reporting each enter or exit for a home to the session's
 * geofence service and showing a notification. onHandleIntent stores the home id extra in a field,
 * logs and stops if the event has an error, and otherwise hands the event to handleEvent, which
 * reads that field. On enter it posts true, on exit false, then sendNotification posts a
 * notification that opens the dashboard when tapped.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

class GeofenceTransitionsIntentService:
    IntentService("GeoTrIntentService") {

    /**
     * The same id is used to create the channel and to build each notification, so the two must
     * stay equal or notifications on Android O and later have no channel.
     */
    private val NOTIFICATION_CHANNEL_ID = "com.lorravan.daikinonehome.channel"
    /**
     * Set in onHandleIntent before handleEvent runs, because handleEvent reads it rather than
     * taking it as a parameter. It becomes null when the intent has no "homeid" extra.
     */
    private var homeId: String? = ""

    companion object {
        private const val LOG_TAG = "GeoTrIntentService"
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            val geoFencingEvent = GeofencingEvent.fromIntent(intent)

            homeId = intent?.getStringExtra("homeid")

            Log.d("geofencing","intent  ${homeId}")

            // On an error, nothing is posted and no notification is shown; only the translated
            // error text is logged.
            if (geoFencingEvent.hasError()) {
                val errorMessage =
                    GeofenceErrorMessages.getErrorString(this, geoFencingEvent.errorCode)
                Log.e(LOG_TAG, errorMessage)
                Log.d("geofencing","error  ${errorMessage}")
                return
            }
            handleEvent(geoFencingEvent)
        }
    }


    private fun handleEvent(event: GeofencingEvent) {
        if (event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
            // The field is copied into a local so the null check smart-casts it; a var property
            // cannot be smart-cast.
            val homeId = this.homeId
            if(homeId != null) {
                // If there is no session, nothing is posted, but the notification below is still
                // shown.
                Domain.session?.geofenceService?.postToGeofence(homeId,true)
                Log.d("geofencing","enter")
                sendNotification(this, "Inside Geofence")
            }
        }
        if (event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            val homeId = this.homeId
            if(homeId != null) {
                    Domain.session?.geofenceService?.postToGeofence(homeId,false)
                    Log.d("geofencing","exit")
                    sendNotification(this, "Exiting Geofence")
            }
        }

    }

    fun sendNotification(context: Context, message: String) {

        // Get an instance of the Notification manager
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Android O requires a Notification Channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the channel for the notification
            if (mNotificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                val chan = NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT)

                // Set the Notification Channel for the Notification Manager.
                mNotificationManager.createNotificationChannel(chan)
            }
        }


        // Open the DashboardActivity
        val newIntent = Intent(this, DashboardActivity::class.java)
        // CLEAR_TASK with NEW_TASK discards any existing task, so the dashboard opens on a fresh
        // back stack.
        newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val appIntent = PendingIntent.getActivity(
            this,
            0,
            newIntent,
            0)

        val builder = NotificationCompat.Builder(context,
            NOTIFICATION_CHANNEL_ID )
            .setSmallIcon(R.drawable.ic_icon___256x256)
            .setColor(Color.BLUE)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setContentIntent(appIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)

        // Each call gets a time-based id, so a new notification usually does not replace an
        // earlier one.
        mNotificationManager.notify(uniqueId, builder.build())

    }

    /**
     * The id is the current millisecond time modulo 10000, so it is always in 0 to 9999. For
     * example, a time of 1700000012345 gives 2345.
     */
    private val uniqueId: Int
        get() = (System.currentTimeMillis() % 10000).toInt()

    /**
     * Finds the home whose id matches the first triggering geofence.
     *
     * @param geofencingEvent       The geofencing event that was received.
     * @return                      The name of the matching home, or an empty string.
     */
    private fun getId(geofencingEvent: GeofencingEvent): String {
        val geofence = geofencingEvent.triggeringGeofences[0]
        val homes = Domain.config.homesList

        for(home in homes){
            if(home.id == geofence.requestId){
                return home.name
            }
        }

       return ""

    }

}
