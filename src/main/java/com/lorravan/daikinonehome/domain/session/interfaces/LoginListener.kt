package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.LoginResponse

interface LoginListener {
    /**
     * Takes a non-null response, whereas DomainLoginCallback.domainLoginCallback allows null.
     */
    fun onLoginResponse(loginResponse: LoginResponse)
    fun onUnauthorized(auth: Boolean)
}
