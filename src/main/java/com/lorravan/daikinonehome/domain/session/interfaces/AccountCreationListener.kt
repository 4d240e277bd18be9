/*
 * Declares a single callback that hands a newly created Account to its listener.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.Account

interface AccountCreationListener {
    fun onAccountCreated(account:Account)
}
