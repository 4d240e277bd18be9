/*
 * Declares domain-level password and name callbacks. The reset request and reset confirmation
 * deliver a ConfirmationResponse, while the name update and reset-password update deliver a
 * message and status code.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.ConfirmationResponse

interface DomainPasswordCallback {
    fun domainResetPasswordCallback(confirmationResponse: ConfirmationResponse)
    fun domainUpdateNameCallback(message: String, statusCode: Int)
    fun domainConfirmResetPasswordCallback(confirmationResponse: ConfirmationResponse)
    fun domainUpdateResetPasswordCallback(message: String, statusCode: Int)
}
