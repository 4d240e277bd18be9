/*
 * After an unauthorized logout, copies the given geofences into the model's fence list without
 * filtering. It adds one home geofence per entry, looked up by location id. It then sets the
 * loaded state to done and clears the config's unauthorized-logout flag.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.HomeGeofence

/**
 * Restores the fence list and home geofences after an unauthorized logout.
 */
class HandleGeofencesOnUnauthorizedLogoutAction(
    private val model: CreateAccountViewModel,
    private val list: List<Geofences>, private val homeGeofence: HomeGeofence?
) : (CreateAccountViewModel) -> Unit {
    override fun invoke(it: CreateAccountViewModel) {

        model.fenceList = ArrayList()
        model.loggingIn = true
        model.fenceList.addAll(list)
        for (i in list.indices) {
            // With a null homeGeofence the safe call skips both the lookup and the add, so no home
            // is fetched.
            homeGeofence?.add(
                HomeGeofence.populateGeofence(
                    (Domain.config.getHome(
                        list[i].locationid
                    ))
                )
            )
        }
        model.geofencesLoaded.set("done")
        Domain.config.unauthorizedLogout = false
    }
}
