/*
 * Declares a single callback that hands a listener the ConfirmationResponse from an account
 * confirmation.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.ConfirmationResponse

interface AccountConfirmedListener {
    fun onAccountConfirmed(confirmationResponse: ConfirmationResponse)
}
