/*
 * Declares a single callback for the ConfirmationResponse of a password-reset confirmation,
 * matching AccountListener's method of the same name.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.ConfirmationResponse

interface ConfirmPasswordResetListener {
    fun onConfirmPasswordReset(confirmPasswordResetResonse: ConfirmationResponse)
}
