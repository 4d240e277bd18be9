/*
 * Declares trigger listener events: unauthorized, location validity, errors, a posted
 * CreateLocationResponse, and the retrieved geofences.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.room.Geofence

import java.util.ArrayList

/**
 * Every method defaults to doing nothing.
 */
interface TriggerListener {

    fun onUnauthorized(auth: Boolean){

    }
    fun isLocationValid(isValid: Boolean){

    }

    /**
     * Takes the status code first, like BootListener.onError, but in the opposite order from
     * ResendListener.onResendError.
     */
    fun onError(statusCode:Int, msg:String){

    }

    fun onPostResponse(cR: CreateLocationResponse) {

    }

    /**
     * Declared with ArrayList, so callers must pass that concrete type rather than any List.
     */
    fun onFencesRetrieved(list: ArrayList<Geofence>) {

    }


}
