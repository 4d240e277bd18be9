/*
 * Declares the account callbacks a listener receives: owner details, deletion, resend errors,
 * creation, confirmation, password reset, and name or password updates.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.Account
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse

/**
 * Combines the single-purpose account listeners in one interface.
 */
interface AccountListener {
    /**
     * Repeats the signatures of AccountCreationListener, AccountConfirmedListener, ResendListener
     * and the other single-purpose listeners without extending them, so an AccountListener is not
     * accepted where one of those is expected, and a signature change must be made in both places.
     */
    fun onOwnerDetailsRetrieved(successful: Boolean)
    fun onAccountDeleted(message: String)
    fun onResendError(message: String, statusCode: Int)
    fun onAccountCreated(account: Account)
    fun onAccountConfirmed(confirmationResponse: ConfirmationResponse)
    fun onResetRequestSent(resetResponse: ConfirmationResponse)
    fun onOwnerNameUpdated(message: String, statusCode: Int)
    fun onUnauthorized(auth:Boolean)
    fun onConfirmPasswordReset(confirmPasswordResetResponse: ConfirmationResponse)
    fun onPasswordUpdated(message: String, statusCode: Int)
}
