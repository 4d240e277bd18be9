/*
 * Declares a session that exposes one service per area: homes, accounts, geofences, login,
 * thermostats, messages, thermostat UI and an OpenApi. It also declares lifecycle operations to
 * log in and start, refresh, resume and stop, a connectivity check, and setters for a login
 * callback and a status listener.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.service.interfaces.AccountService
import com.lorravan.daikinonehome.domain.service.interfaces.GeofenceService
import com.lorravan.daikinonehome.domain.service.interfaces.HomesService
import com.lorravan.daikinonehome.domain.service.interfaces.LoginService
import com.lorravan.daikinonehome.domain.service.interfaces.MessagesService
import com.lorravan.daikinonehome.domain.service.interfaces.OpenApi
import com.lorravan.daikinonehome.domain.service.interfaces.ThermostatService
import com.lorravan.daikinonehome.domain.service.interfaces.ThermostatUIService

interface Session {
    val homeService: HomesService
    val accountService: AccountService
    val geofenceService: GeofenceService
    val loginService: LoginService
    val thermostatService: ThermostatService
    /**
     * The only nullable service, so callers must handle a session that has no messages service,
     * for example with a safe call.
     */
    val messagesService: MessagesService?
    val thermostatUIService: ThermostatUIService
    val openApi: OpenApi
    fun isConnected(): Boolean
    /**
     * Registers the DomainLoginCallback through which login and account results are reported at
     * domain level.
     */
    fun setLoginCallback(loginCallback: DomainLoginCallback)
    fun resumeSession()
    /**
     * SessionStatusListener gives both of its events empty default bodies, so a listener may
     * override just one of them.
     */
    fun setStatusListener(listener: SessionStatusListener)
    fun stopSession()
    /**
     * Takes only an email, unlike loginAndStartSession, which needs an email and a password.
     */
    fun refresh(email: String)
    fun loginAndStartSession(email: String, password: String)
}
