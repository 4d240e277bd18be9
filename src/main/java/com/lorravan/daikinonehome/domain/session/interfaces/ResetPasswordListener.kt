/*
 * Declares a single callback for the ConfirmationResponse of a password-reset request.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.ConfirmationResponse

interface ResetPasswordListener {
    fun onResetRequestSent(resetResponse: ConfirmationResponse)
}
