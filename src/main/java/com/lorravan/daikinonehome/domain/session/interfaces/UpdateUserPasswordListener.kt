/*
 * Declares a single callback reporting a password update's message and status code.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

interface UpdateUserPasswordListener {
    fun onPasswordUpdated(message: String, statusCode: Int)
}
