/*
 * Declares the domain-level callbacks for login and account events: a LoginResponse, owner-detail
 * success, deletion, an unauthorized flag, resend errors, account creation and confirmation. Most
 * mirror an AccountListener method one for one, under a domain-prefixed name.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.Account
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.domain.models.LoginResponse

interface  DomainLoginCallback {
    fun domainLoginCallback(loginResponse: LoginResponse)
    fun domainOwnerDetailsRetrievedCallback(successful: Boolean)
    fun domainAccountDeletedCallback(message: String)
    /**
     * Breaks the domain prefix used by its neighbours; its listener-side counterpart is
     * AccountListener.onUnauthorized.
     */
    fun accountClientUnauthorizedCallback(auth:Boolean)
    fun domainResendError(message:String, statusCode:Int)
    fun domainAccountCreationCallback(account: Account)
    fun domainAccountConfirmedCallback(confirmationResponse: ConfirmationResponse)
}
