/*
 * Owns a single instance of each service and tracks whether the session counts as connected. It
 * starts logins and refreshes through ApiClient's login client, passing itself as the
 * LoginListener. The resulting onLoginResponse and onUnauthorized calls are forwarded to whichever
 * DomainLoginCallback was set beforehand. The connection status only changes through isConnected,
 * resumeSession and stopSession. Of the service getters, only messagesService reads that status;
 * the lost-connection and expired-authentication hooks also consult it before notifying the
 * SessionStatusListener.
 */
package com.lorravan.daikinonehome.domain.session

import android.util.Log
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.network.ApiClient
import com.lorravan.daikinonehome.domain.service.AccountServiceImpl
import com.lorravan.daikinonehome.domain.service.GeofenceServiceImpl
import com.lorravan.daikinonehome.domain.service.HomesServiceImpl
import com.lorravan.daikinonehome.domain.service.LoginServiceImpl
import com.lorravan.daikinonehome.domain.service.MessagesServiceImpl
import com.lorravan.daikinonehome.domain.service.OpenApiImpl
import com.lorravan.daikinonehome.domain.service.ThermostatServiceImpl
import com.lorravan.daikinonehome.domain.service.ThermostatUIServiceImpl
import com.lorravan.daikinonehome.domain.service.interfaces.AccountService
import com.lorravan.daikinonehome.domain.service.interfaces.GeofenceService
import com.lorravan.daikinonehome.domain.service.interfaces.HomesService
import com.lorravan.daikinonehome.domain.service.interfaces.LoginService
import com.lorravan.daikinonehome.domain.service.interfaces.MessagesService
import com.lorravan.daikinonehome.domain.service.interfaces.OpenApi
import com.lorravan.daikinonehome.domain.service.interfaces.ThermostatService
import com.lorravan.daikinonehome.domain.service.interfaces.ThermostatUIService
import com.lorravan.daikinonehome.domain.session.interfaces.DomainLoginCallback
import com.lorravan.daikinonehome.domain.session.interfaces.LoginListener
import com.lorravan.daikinonehome.domain.session.interfaces.Session
import com.lorravan.daikinonehome.domain.session.interfaces.SessionStatusListener

class SessionImpl : Session, LoginListener {

    /**
     * The services are created eagerly with the session, and each getter returns this same
     * instance on every call. Only loginServiceImpl is typed as its interface.
     */
    private val loginServiceImpl: LoginService = LoginServiceImpl()
    private val thermostatServiceImpl = ThermostatServiceImpl()
    private val thermostatUIServiceImpl = ThermostatUIServiceImpl()
    private val homeServiceImpl = HomesServiceImpl()
    private val messagesServiceImpl = MessagesServiceImpl()
    private val accountServiceImpl= AccountServiceImpl()
    private val geofenceServiceImpl = GeofenceServiceImpl()
    private val openApiImpl = OpenApiImpl()

    /**
     * Starts as NOT_CONNECTED. It becomes CONNECTED only after isConnected or resumeSession sees a
     * valid token in Domain.config.
     */
    private var status: SessionState = SessionState.NOT_CONNECTED
    private var listener: SessionStatusListener? = null
    private var loginCallback: DomainLoginCallback? = null


    override val loginService: LoginService get() {
        return loginServiceImpl
    }

    override val geofenceService: GeofenceService get() {
        return geofenceServiceImpl
    }

    override val openApi: OpenApi get() {
        return openApiImpl
    }

    override val thermostatService: ThermostatService get() {
        return thermostatServiceImpl
    }
    override val thermostatUIService: ThermostatUIService get() {
        return thermostatUIServiceImpl
    }

    override val homeService: HomesService get() {
        return homeServiceImpl
    }

    /**
     * Returns [MessagesService] only while the session is connected, otherwise null.
     */
    override val messagesService: MessagesService? get() {
        // Returns null until status is CONNECTED, so callers must handle the nullable result.
        return getService(messagesServiceImpl)
    }

    override val accountService: AccountService get() {
        return accountServiceImpl
    }

    /**
     * Passes the given service through unchanged when connected. Otherwise it returns null,
     * whatever the service is.
     */
    private fun <T> getService(service: T): T? {
        if (status != SessionState.CONNECTED) return null
        return service
    }

    /**
     * Has a side effect: a valid token promotes status to CONNECTED. An invalid token returns
     * false but leaves status as it was, so a previously CONNECTED status is kept and logged.
     */
    override fun isConnected(): Boolean
    {
        val token = Domain.config.isValidToken();
        if(token)
        {
            status = SessionState.CONNECTED
            Log.d("initialflow","status  ${status}")
            return true
        }
        else
        {
            Log.d("initialflow","status  ${status}")
            return false
        }
    }

    override fun setStatusListener(listener: SessionStatusListener) {
        this.listener = listener
    }

    override fun setLoginCallback(loginCallback: DomainLoginCallback) {
        this.loginCallback = loginCallback
    }

    override fun onLoginResponse(loginResponse: LoginResponse) {
        // If no login callback has been set, the response is silently dropped.
        loginCallback?.domainLoginCallback(loginResponse)
    }

    /**
     * Call setLoginCallback before this, since the result comes back through onLoginResponse or
     * onUnauthorized on this object.
     */
    override fun loginAndStartSession(email: String, password: String) {
        ApiClient.getLoginClient().login(email, password, this)
    }

    override fun refresh(email: String) {
        ApiClient.getLoginClient().refresh(email,this)
    }

    override fun onUnauthorized(auth: Boolean) {
        // Passes true to the callback regardless of the auth value received.
        loginCallback?.accountClientUnauthorizedCallback(true)
    }

    /**
     * Can only upgrade status to CONNECTED. An invalid token leaves the current status untouched.
     */
    override fun resumeSession() {
        if(Domain.config.isValidToken())
        {
            status = SessionState.CONNECTED
        }
    }

    /**
     * Resets status before clearing Domain.config, so any later isConnected or resumeSession
     * depends on the token check against the cleared config.
     */
    override fun stopSession() {
        status = SessionState.NOT_CONNECTED
        Domain.config.clear()

    }

    /**
     * Notifies only from CONNECTED. Two calls in a row produce one onConnectionLost, because the
     * first call sets NOT_CONNECTED.
     */
    fun didLoseConnection() {
        if (status == SessionState.CONNECTED) {
            stopSession()
            listener?.onConnectionLost()
        }
    }

    /**
     * Unlike didLoseConnection, the listener is notified even when the session is already
     * NOT_CONNECTED; only the stop is conditional.
     */
    fun authenticationDidExpire() {
        if (status == SessionState.CONNECTED) {
            stopSession()
        }
        listener?.onAuthenticationExpired()
    }
}
