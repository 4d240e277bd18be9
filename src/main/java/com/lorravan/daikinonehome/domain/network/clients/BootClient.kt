/*
 * Creates a geofence for a location on the server, refreshing the access token first when it has
 * expired and then resending the creation request. recreateGeofence serialises the request and
 * chooses between postCreateGeofence and postRefresh. For the CREATEGEOFENCE selector, postRefresh
 * stores the new tokens and replays the request saved in localParameters and localLocationId.
 * Results reach the caller only through BootListener callbacks, onGeofenceCreated or onError,
 * which run inside the asynchronous HTTP response handlers. A successful creation is also added to
 * two geofence lists in Domain.config.
 */
package com.lorravan.daikinonehome.domain.network.clients

import android.util.Log
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateGeofencingMobileDevice
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.Refresh
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.network.clients.GeofencingClient.Selector
import com.lorravan.daikinonehome.domain.session.interfaces.BootListener
import com.github.kittinunf.fuel.android.core.Json
import com.github.kittinunf.fuel.httpPost
import com.google.gson.Gson
import org.json.JSONObject
import java.util.HashMap

class BootClient(val root: String,
                 val bootListener: BootListener) {

    /**
     * Remaining resend attempts after a status of -1. recreateGeofence sets it to 1, so each
     * geofence request is posted at most twice on connection failures.
     */
    var createRetryCount = 1
    /**
     * The request body and location are held across the token refresh so that postRefresh can
     * replay the creation. Both must be set before postRefresh(Selector.CREATEGEOFENCE) is called.
     */
    var localParameters: String = ""
    var localLocationId: String = ""

    fun recreateGeofence(locationId: String, isHome: Boolean, name: String?) {
        createRetryCount = 1
        val package1 = CreateGeofencingMobileDevice(name, isHome)
        val parameters = Gson().toJson(package1).toString()
        if (Domain.config.isAccessTokenExpired()) {
            localParameters = parameters
            localLocationId = locationId
            postRefresh(Selector.CREATEGEOFENCE)
        } else {
            postCreateGeofence(parameters, locationId)
        }
    }

    internal fun postCreateGeofence(parameters: String, locationId: String) {
        var url = "$root/geofencing/$locationId"
        // The token is read when the request is built, after any refresh, so a replayed request
        // carries the new access token.
        val tokenin: String = Domain.config.getUserToken()
        url.httpPost()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .header("Authorization" to "Bearer $tokenin")
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .body(parameters)
            .response { _, response, result ->
                val responseCode = response.statusCode
                Log.d("geocheck", "in client create geofence $responseCode $locationId")

                // No response from the server: retry while attempts remain
                if (responseCode == -1) {
                    if (createRetryCount > 0) {
                        --createRetryCount

                        // The token may have expired while the first attempt was pending, so the
                        // retry refreshes it first when needed.
                        if (Domain.config.isAccessTokenExpired()) {
                            localParameters = parameters
                            localLocationId = locationId
                            postRefresh(Selector.CREATEGEOFENCE)
                        } else {
                            postCreateGeofence(parameters, locationId)
                        }
                    } else {
                        bootListener.onError(responseCode, "Unable to connect. Please try your geofence later.")
                    }
                } else {
                    // The body is parsed before the status check so that both the created id (for
                    // 200) and the server's message (for other codes) are available.
                    val responseObject: CreateLocationResponse =
                        parseData(response.data)
                    var map = HashMap<String, String>()
                    FirebaseUtils.logEvent(
                        "fencing",
                        { param("bootclient", "true") })

                    if (responseCode == 401) {
                        bootListener.onError(responseCode, "Unauthorized")
                    } else if (responseCode == 200) {
                        Domain.config.addGeofenceToList(
                            Geofence(
                                locationId,
                                responseObject.id
                            )
                        )
                        Log.d("geofx", "in client addgeofencetolist $locationId ${responseObject.id}")
                        // The request body is decoded again to recover the geofence name for the
                        // local list entry.
                        Domain.config.addLocalGeofenceToList(parseNameParameter(parameters, locationId, responseObject.id))
                        // The listener receives the name stored in Domain.config rather than the
                        // one sent in this request.
                        bootListener.onGeofenceCreated(Geofences(
                            Domain.config.storedEmail,
                            locationId, responseObject.id, Domain.config.geofenceName))
                    } else {
                        bootListener.onError(responseCode, responseObject.message)
                    }
                }
            }
    }

    /**
     * Reads message and id from a JSON body. A body that is not JSON or lacks message yields an
     * empty id and an empty message. A missing id alone yields an empty id with the message kept.
     */
    internal fun parseData(data: ByteArray): CreateLocationResponse {
        var message: String
        var id = ""
        var jobj: JSONObject
        try {
            jobj = Json(String(data)).obj()
            message = jobj.getString("message")
        } catch (ex: Exception) {
            message = ex.toString()
            return CreateLocationResponse("", "")
        }

        try {
            id = jobj.getString("id")
        } catch (ex: Exception) {
            id = ""
        }
        return CreateLocationResponse(id, message)
    }

    internal fun parseNameParameter(parameters: String, locationId: String, responseId: String): Geofences {
        val mLoginResponse = Gson().fromJson(parameters, CreateGeofencingMobileDevice::class.java)
        return Geofences(Domain.config.storedEmail, locationId, responseId, mLoginResponse.name)
    }

    /**
     * Exchanges the stored email and refresh token for a new access token, sending no
     * Authorization header. A non-2xx answer produces onError only for CREATEGEOFENCE; other
     * selectors end silently.
     */
    internal fun postRefresh(selector: Selector) {
        var url = "$root/users/auth/token"
        lateinit var mLoginResponse: LoginResponse
        val refToken = Domain.config.getRefreshToken()
        val email = Domain.config.storedEmail
        val package1 = Refresh(email, refToken)
        val parameters = Gson().toJson(package1).toString()
        url.httpPost()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .body(parameters)
            .response { _, response, result ->
                val responseCode = response.statusCode
                if (responseCode in 200..299) {
                    mLoginResponse = handle200(response.data)
                    Domain.config.setUserToken(mLoginResponse.accessToken)
                    Domain.config.setExpiration(mLoginResponse.expiration)
                    // optString yields an empty string when the server omits refreshToken, so the
                    // old refresh token is kept in that case.
                    if (mLoginResponse.refreshToken != "") Domain.config.setRefreshToken(
                        mLoginResponse.refreshToken
                    )
                    when (selector) {
                        Selector.CREATEGEOFENCE -> postCreateGeofence(localParameters, localLocationId)
                        else -> {}
                    }
                } else if (selector == Selector.CREATEGEOFENCE) {
                    bootListener.onError(responseCode, "Unable to connect. Please try your geofence later.")
                }
            }
    }

    /**
     * Builds a LoginResponse with code 200 from a token response. expiration is an absolute time
     * in epoch milliseconds; for example, accessTokenExpiresIn 3600 read at time T gives T +
     * 3,600,000. A parse error returns empty tokens, code -1 and the exception text as the
     * message.
     */
    internal fun handle200(data: ByteArray): LoginResponse {
        var mLoginResponse = LoginResponse("", 0L, "", "", -1, "")
        try {
            val jobj = Json(String(data)).obj()
            val accessToken = jobj.getString("accessToken")
            val expiration = System.currentTimeMillis() + jobj.getInt("accessTokenExpiresIn") * 1000
            val refreshToken = jobj.optString("refreshToken")
            val tokenType = jobj.getString("tokenType")
            mLoginResponse = LoginResponse(
                accessToken, expiration, refreshToken,
                tokenType, 200, ""
            )
        } catch (ex: Exception) {
            return LoginResponse("", 0, "", "", -1, ex.toString())
        }
        return mLoginResponse
    }
}
