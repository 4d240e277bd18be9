/*
 * Applies a loaded geofence list to the create-account view model as a function object. All state
 * goes through the model given at construction, not the one passed to invoke. It refills the fence
 * list, then either marks loading done or asks the model to recreate geofences.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.room.Geofences
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Rebuilds the fence list from the loaded geofences, skipping the one with id "200".
 */
class HandleGeofencesAction(
    private val model: CreateAccountViewModel,
    private val list: List<Geofences>
) : (CreateAccountViewModel) -> Unit {
    override fun invoke(it: CreateAccountViewModel) {

        // A fresh list is set on every call, so entries from an earlier run never remain.
        model.fenceList = ArrayList()

        if (list.isNotEmpty()) {
            model.loggingIn = true
            // For ids "100", "200" and "300", the fence list ends up holding only "100" and "300".
            list.forEach { if (it.id != "200") model.fenceList.add(it) }

            // clear the stored geofences of the current account
            GlobalScope.launch {
                model.repositoryLoc.clearGeofencesForAccount(Domain.config.getStoredEmail())
            }
            // A revoked permission skips recreation, and the flag is reset so it affects only this
            // one load.
            if (model.locationPermissionRevoked.get()) {
                model.locationPermissionRevoked.set(false)
                model.geofencesLoaded.set("done")
            } else
                model.recreateGeofences()

        } else {
            model.geofencesLoaded.set("done")
        }


    }
}
