package com.lorravan.daikinonehome.domain.session.interfaces

interface UpdateUserPasswordListener {
    /**
     * The message is non-null here but nullable in
     * DomainPasswordCallback.domainUpdateResetPasswordCallback.
     */
    fun onPasswordUpdated(message: String, statusCode: Int)
}
