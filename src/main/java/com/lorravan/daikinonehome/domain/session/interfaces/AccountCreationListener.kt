package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.Account

/**
 * Takes a non-null Account, whereas AccountListener.onAccountCreated accepts null.
 */
interface AccountCreationListener {
    fun onAccountCreated(account:Account)
}
