package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.ConfirmationResponse

interface ResetPasswordListener {
    /**
     * The response is non-null, unlike DomainPasswordCallback.domainResetPasswordCallback, which
     * allows null.
     */
    fun onResetRequestSent(resetResponse: ConfirmationResponse)
}
