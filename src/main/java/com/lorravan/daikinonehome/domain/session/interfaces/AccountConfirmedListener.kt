package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.ConfirmationResponse

/**
 * Takes a non-null response, unlike the nullable reset-response callbacks in
 * DomainPasswordCallback.
 */
interface AccountConfirmedListener {
    fun onAccountConfirmed(confirmationResponse: ConfirmationResponse)
}
