/*
 * Declares a single callback reporting a resend error by message and status code.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

interface ResendListener {
    fun onResendError(message:String, statusCode:Int)
}
