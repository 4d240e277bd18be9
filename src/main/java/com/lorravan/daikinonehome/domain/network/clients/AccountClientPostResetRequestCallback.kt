/*
 * A function object that forwards a confirmation response to the listener's onResetRequestSent, so
 * it can be passed around as a plain (listener, response) function.
 */
package com.lorravan.daikinonehome.domain.network.clients

import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.domain.session.interfaces.AccountListener

internal class AccountClientPostResetRequestCallback : (AccountListener, ConfirmationResponse) -> Unit {
    override fun invoke(accountListener_: AccountListener, cr: ConfirmationResponse) {
        accountListener_.onResetRequestSent(cr)
    }
}
