/*
 * Declares callbacks for a location-validity result and for an unauthorized flag.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

interface TriggerCallback {

    fun onLocationValidation(isValid: Boolean)
    fun triggerClientUnauthorizedCallback(auth: Boolean)

}
