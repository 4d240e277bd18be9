/*
 * Declares listener callbacks for a LoginResponse and for an unauthorized flag.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.LoginResponse

interface LoginListener {
    fun onLoginResponse(loginResponse: LoginResponse)
    fun onUnauthorized(auth: Boolean)
}
