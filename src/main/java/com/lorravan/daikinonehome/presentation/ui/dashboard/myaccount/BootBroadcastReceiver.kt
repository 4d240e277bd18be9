/*
 * On device boot, while a session is connected, rebuilds the account's saved geofences one by one
 * through BootClient, which answers via the BootListener callbacks. handleGeofences loads the
 * stored rows off the main thread, clears them and starts the chain; each callback records the
 * outcome, then requests the next fence. Only one request is outstanding at a time, since
 * createGeofence and both callbacks share the noOfFences index.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.network.clients.BootClient
import com.lorravan.daikinonehome.domain.session.interfaces.BootListener

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BootBroadcastReceiver : BroadcastReceiver(), BootListener {
    private val ROOT = com.lorravan.daikinonehome.domain.Config.root("https://api.example")
    private var bootClient: BootClient? =null
    private var repositoryLoc: LocationRepository? = null
    lateinit var homeGeofence: HomeGeofence
    private var len = 0
    /**
     * Index of the fence whose request is in flight; it counts down from fenceList.size, so the
     * list is walked from its last entry to its first.
     */
    private var noOfFences = 0
    private var fences: ArrayList<Geofences> = ArrayList()
    var fenceList: ArrayList<Geofences> = ArrayList()

    override fun onReceive(context: Context, intent: Intent) {
        Domain.session?.let { session->
            if (session.isConnected()) {
                GlobalScope.apply {
                    repositoryLoc = LocationRepository(DaikinDatabase.getDatabase(context,this).geofencesDao())
                }
                homeGeofence = HomeGeofence(context)
                bootClient = BootClient(ROOT, this)

                handleGeofences(homeGeofence)  // recreate saved  geofences on device boot
            }
        }

    }
    fun handleGeofences(homeGeofence: HomeGeofence) {
        fenceList= ArrayList()
        repositoryLoc?.let {repository ->
            doAsync {
                val list = repository.getGeofences(Domain.config.getStoredEmail())
                uiThread {
                    fenceList = ArrayList()
                    // With no stored rows nothing is cleared or recreated; rows whose id is "200"
                    // are left out of the rebuild.
                    if (list.size>0) {
                        for (i in list) {
                            if (i.id !="200") {
                                fenceList.add(i)
                            }
                        }
                        // The account's rows are cleared because each outcome writes its own row
                        // again: a new row on success, the old one on error.
                        GlobalScope.launch {
                            repository.clearGeofencesForAccount(Domain.config.getStoredEmail())
                        }
                        recreateGeofences()
                    }
                }
            }
        }
    }
    internal fun recreateGeofences() {
        noOfFences = fenceList.size
        createGeofence()
    }

    private fun createGeofence() {
        // Pre-decrement selects the next index and ends the chain at -1: with three fences the
        // calls send indices 2, 1 and 0, and the fourth call does nothing.
        if (--noOfFences >= 0) {
            val geofence = fenceList!!.get(noOfFences)
            Log.d("geofx","in CAVM creategeofence "+geofence.locationid + " " + geofence.name)
            bootClient?.recreateGeofence(geofence.locationid,true, geofence.name)
        }
    }

    private fun addFenceToPhone(mobileId:String) {
        // Relies on noOfFences still pointing at the fence just sent, which holds because
        // createGeofence runs only after this returns.
        val fence = fenceList!!.get(noOfFences)
        // update database with corresponding devicetoken
        val locationid = fenceList!!.get(noOfFences).locationid
        Domain.config.putActiveGeofence(locationid, mobileId)
        // mark the home as having a geofence
        val home = Domain.config.getHome(locationid)
        home.hasGeofence = true
        Domain.config.insertHomeUpdate(home)

        homeGeofence?.add(HomeGeofence.populateGeofence(home))
        // add entry in local db Geofences
        GlobalScope.launch {
            repositoryLoc?.let{repository->
                val item= Geofences(Domain.config.getStoredEmail(),locationid, mobileId, fence.name)
                repository.insert(item)
            }
        }

        Log.d("geofx","addfencetophone "+Domain.config.getStoredEmail()+ " " + locationid + " "+mobileId+ " "+fence.name)
    }

    override fun onGeofenceCreated(fence: Geofences) {
        Log.d("detectx","adding ${fence.id}")
        // Record first, then request the next one, since the request moves the shared index.
        addFenceToPhone(fence.id)
        createGeofence()
    }

    override fun onError(statusCode: Int, message: String) {
        Log.d("geofx","recreate failed "+statusCode+" "+message)
        // Keep the stored row of the fence that was not recreated, then go on with the rest.
        val fence = fenceList.get(noOfFences)
        GlobalScope.launch {
            repositoryLoc?.insert(fence)
        }
        createGeofence()
    }
}
