/*
 * Broadcast receiver that, when a connected session exists, removes every geofence stored for the
 * saved email. onReceive builds a fresh repository, HomeGeofence and shutdown client on each
 * broadcast. It then calls disableGeofencesOnLogout, which reads the fences on a background
 * thread. On the UI thread, each fence is cleared from HomeGeofence, from the config store and
 * from the server.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.network.clients.ShutdownClient

import kotlinx.coroutines.GlobalScope

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ShutDownReceiver : BroadcastReceiver() {
    private val ROOT = com.lorravan.daikinonehome.domain.Config.root("https://api.vendor.example")
    private var repositoryLoc: LocationRepository? = null
    private var fences = ArrayList<Geofences>()
    var shutDownClient: ShutdownClient? = null
    private var len = 0

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("detectx", "powering off")
        val session = Domain.session
        // With no session, or one that is not connected, the receiver returns before touching the
        // database or network.
        if(session == null || !session.isConnected()){
            Log.d("detectx", "no session")
            return
        }
        // A null context skips all work, since the database and HomeGeofence both need it.
        context?.let {
            len = 0
            fences = ArrayList()
            val geofencesDao = DaikinDatabase.getDatabase(it, GlobalScope).geofencesDao()
            repositoryLoc = LocationRepository(geofencesDao)

            val homeGeofence = HomeGeofence(it)
            shutDownClient = ShutdownClient(ROOT)
            disableGeofencesOnLogout(homeGeofence, Domain.config.storedEmail)
        }
    }

    fun disableGeofencesOnLogout(homeGeofence: HomeGeofence, email:String){
        // repositoryLoc is only set in onReceive, so calling this method before any broadcast does
        // nothing.
        repositoryLoc?.let{
            // Load the stored fences off the main thread, then remove them on the UI thread
            doAsync {
                val allGeofences = it.getGeofences(email)
                uiThread {
                    for (geofences in allGeofences) {
                        Log.d("detectx", "removing " + geofences.id)
                        homeGeofence.remove(geofences.locationid)
                        val dg = Geofence(geofences.locationid, geofences.id)
                        Domain.config.deleteGeofence(dg)
                        Domain.config.deleteLocalGeofence(geofences.locationid, geofences.id)
                        // The active fence for the location is set to the string "null", not to a
                        // null value.
                        Domain.config.putActiveGeofence(geofences.locationid, "null")
                        // shutDownClient is also created in onReceive; if it is null, the server
                        // removal is skipped while the local deletions above still happen.
                        shutDownClient?.removeGeofence(geofences.locationid, geofences.id)
                    }
                }
            }
        }
    }

}
