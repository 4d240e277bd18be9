package com.lorravan.daikinonehome.presentation.geofence

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.presentation.ui.dashboard.DashboardActivity

/**
 * Utility object for creating and sending notifications.
 */
object GeoUtils {
    /**
     * One fixed channel id is shared by every geofence notification. Re-creating a channel that
     * already exists does not change its importance, so the first registration's settings stay in
     * force.
     */
    private const val CHANNEL_ID = "channel_01"

    /**
     * Posts a notification in the notification bar when a transition is detected. If the user
     * clicks the notification, control goes to the DashboardActivity.
     */
    @Suppress("deprecation")
    fun sendNotification(context: Context, notificationDetails: String) {

        // Get the Notification manager service
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26 (O). On older versions the priority set on
        // the builder below controls how the notification is shown instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // IMPORTANCE_HIGH lets the notification appear as a heads-up alert on API 26 and
            // later.
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            notificationManager.createNotificationChannel(mChannel)
        }

        // Create an explicit content Intent that starts the dashboard Activity.
        val notificationIntent =
            Intent(context.applicationContext, DashboardActivity::class.java)

        // Construct a task stack.
        val stackBuilder = TaskStackBuilder.create(context)

        // Add the dashboard Activity to the task stack as the parent.
        stackBuilder.addParentStack(DashboardActivity::class.java)

        // Push the content Intent onto the stack.
        stackBuilder.addNextIntent(notificationIntent)

        // Get a PendingIntent containing the entire back stack.
        val notificationPendingIntent =
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)

        // Get a notification builder.
        val builder = NotificationCompat.Builder(context)
        // Define the notification settings.

        builder.setSmallIcon(R.drawable.ic_icon___256x256) // Set the large icon, which appears on the left of the notification.
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            .setColor(Color.BLUE)
            .setContentTitle(notificationDetails)
            .setContentText(context.getString(
                R.string.geofence_transition_notification_text) + notificationDetails
            ).setStyle(NotificationCompat.BigTextStyle().bigText(notificationDetails))

            // Set the priority.
            .setPriority(NotificationCompat.PRIORITY_HIGH)

            // Set the pending intent (defined above) that activates when the notification is tapped.
            .setContentIntent(notificationPendingIntent)

        // setChannelId has an effect only on API 26 and later, where a notification posted without
        // a valid channel is not shown.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Set the Channel ID.
            builder.setChannelId(CHANNEL_ID)
        }

        // Auto cancel the notification when the notification is clicked.
        builder.setAutoCancel(true)

        // The notification id below is always 0, so each new transition replaces the one already
        // in the bar instead of adding another.
        Log.d("geocheck", "notification called")

        // Issue the notification.
        notificationManager.notify(0, builder.build())
    }

}
