/*
 * Lets a caller learn whether a login attempt ended logged in.
 */
package com.lorravan.daikinonehome.presentation.ui.registration

interface LoginCallback {
    fun loginCallback(loggedIn: Boolean)
}
