package com.lorravan.daikinonehome.presentation.ui.base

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
 * Posting with an existing notificationId replaces that notification. Distinct ids stack.
 */
class Notifier {

    companion object {

        /**
         * Posts a notification in the notification bar when a transition is detected.
         * If the user clicks the notification, control goes to the DashboardActivity.
         */
        fun sendNotification(context: Context, notificationDetails: String, notificationId: Int) {

            // Get an instance of the Notification manager
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Android O requires a Notification Channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Runs on every call. Recreating a channel with an existing id does not reset the
                // importance the user chose.
                val name = context.getString(R.string.app_name)
                // Create the channel for the notification
                val mChannel =
                    NotificationChannel("111", name, NotificationManager.IMPORTANCE_HIGH)

                // Set the Notification Channel for the Notification Manager.
                notificationManager.createNotificationChannel(mChannel)
            }

            // Every call builds the same intent with request code 0, so with FLAG_UPDATE_CURRENT
            // all notifications share one PendingIntent.
            val notificationIntent = Intent(context.applicationContext, DashboardActivity::class.java)

            // Construct a task stack.
            val stackBuilder = TaskStackBuilder.create(context)

            // Add the parent activity to activity stack
            stackBuilder.addParentStack(DashboardActivity::class.java)

            // Push the intent to the activity stack which is backstack
            stackBuilder.addNextIntent(notificationIntent)

            // Get a PendingIntent containing the entire back stack.
            val notificationPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)

            // This builder has no channel id. It is added below on Android O and later, where a
            // notification without a channel is not shown.
            val builder = NotificationCompat.Builder(context)

            // The content text is the fixed string followed directly by notificationDetails, with
            // no separator.
            builder.setSmallIcon(R.drawable.ic_icon___256x256)
                .setColor(Color.BLUE)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_launcher
                    )
                )
                .setContentTitle(notificationDetails)
                .setContentText(
                    context.getString(R.string.geofence_transition_notification_text) +
                            notificationDetails
                )
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationDetails))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(notificationPendingIntent)


            // Set the Channel ID for Android O.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Must equal the id of the channel created above, or the notification is dropped
                // on Android O and later.
                builder.setChannelId("111") // Channel ID
            }

            // Dismiss notification once the user touches it.
            builder.setAutoCancel(true)
            Log.d("geocheck","notification called")
            // Issue the notification
            notificationManager.notify(notificationId, builder.build())
        }
    }
}
