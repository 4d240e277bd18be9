/*
 * Declares session status events whose default bodies do nothing, so implementers override only
 * the events they handle.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

interface SessionStatusListener {

    fun onAuthenticationExpired(){

    }

    fun onConnectionLost() {

    }

}
