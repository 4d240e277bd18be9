/*
 * Deletes a geofence on the server and removes it from Domain.config's stored and local geofence
 * records, refreshing the access token first when config says it has expired. Deletions asked for
 * while the token is expired are queued in pendingDeletions and replayed after a successful
 * refresh, using the token just written to config. Refresh and delete responses arrive
 * asynchronously in Fuel callbacks, and a 401 from either is reported to triggerListener when one
 * is set. Token parsing turns seconds-to-expiry into an absolute time, and an empty refresh token
 * leaves the stored one untouched.
 */
package com.lorravan.daikinonehome.domain.network.clients

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.Refresh
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.domain.session.interfaces.TriggerListener
import com.github.kittinunf.fuel.android.core.Json
import com.github.kittinunf.fuel.httpDelete
import com.github.kittinunf.fuel.httpPost
import com.google.gson.Gson

/**
 * root is the base URL for both the token path and the geofencing paths.
 */
class ShutdownClient(val root: String) {

    private var localId = ""
    /**
     * Each entry pairs a location ID with a geofence ID; the list is drained only after a refresh
     * succeeds with the DELETEGEOFENCE selector, so entries stay queued after a failed refresh.
     */
    private val pendingDeletions = mutableListOf<Pair<String, String>>()
    /**
     * Chooses what postRefresh does after a successful refresh; only DELETEGEOFENCE has a
     * follow-up, and GETLOCATIONS falls to the ignore branch.
     */
    enum class Selector { GETLOCATIONS, DELETEGEOFENCE }

    /** Told of a 401, when a caller has set it. */
    var triggerListener: TriggerListener? = null

    fun removeGeofence(locationId: String, geofenceId: String){
        // Each call made while the token is expired starts its own refresh; the first refresh to
        // succeed replays every queued pair, so later refreshes may find the queue empty.
        if(Domain.config.isAccessTokenExpired){
            // IDs are queued because deletion resumes only after the refresh response.
            pendingDeletions.add(locationId to geofenceId)
            postRefresh(Selector.DELETEGEOFENCE)
        } else {
            deleteGeofence(locationId, geofenceId)
        }
    }

    /**
     * The refresh body uses the email and refresh token stored in config, not arguments from the
     * caller.
     */
    private fun postRefresh(selector: Selector){
        val path = "$root/users/auth/token"
        val refreshToken = Domain.config.refreshToken
        val email = Domain.config.storedEmail
        val refreshBody = Refresh(email, refreshToken)
        val refreshJSon = Gson().toJson(refreshBody)

        path.httpPost()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .body(refreshJSon.toString())
            .response { r, res, result ->
                val code = res.statusCode
                // The 2xx range is matched before 401, and any other code goes to handleNot200.
                when(code){
                    in 200..299 -> {
                        var loginResponse = handle200(res.data)
                        Domain.config.userToken = loginResponse.accessToken
                        Domain.config.expiration = loginResponse.expiration
                        if (loginResponse.refreshToken != "") {
                            Domain.config.refreshToken = loginResponse.refreshToken
                        }
                        when(selector){
                            Selector.DELETEGEOFENCE -> {
                                // The queue is copied and cleared before any delete starts, so the
                                // loop works on a snapshot and the list is empty by the time
                                // deletion begins.
                                val pending = pendingDeletions.toList()
                                pendingDeletions.clear()
                                pending.forEach { (l, g) -> deleteGeofence(l, g) }
                            }
                            else -> { /* ignore */ }
                        }
                    }
                    401 -> triggerListener?.onUnauthorized(true)
                    else -> handleNot200(res.data, code)
                }
            }
    }

    /**
     * optString gives an empty string when refreshToken is absent, whatever the expiry state; for
     * example, 1800 seconds gives an expiry 1,800,000 ms from now.
     */
    private fun handle200(data: ByteArray): LoginResponse {
        return try {
            val json = Json(data.toString(Charsets.UTF_8)).obj()
            val accessToken = json.getString("accessToken")

            val accessExpiresInFromJson = json.getInt("accessTokenExpiresIn")
            val expirationMillis = accessExpiresInFromJson * 1000
            val expiresIn = System.currentTimeMillis() + expirationMillis

            val refreshToken = json.optString("refreshToken")
            val tokenType = json.getString("tokenType")
            LoginResponse(
                accessToken,
                expiresIn,
                refreshToken,
                tokenType,
                200,
                ""
            )
        } catch (e: Exception) {
            // handle any other JSON parsing errors
            LoginResponse("", 0, "", "", -1, e.toString())
        }
    }

    /**
     * Returns the server's message with the status code, or code -1 with the exception text when
     * the body is not JSON with a message field.
     */
    private fun handleNot200(data: ByteArray, code: Int) : LoginResponse {
        return try {
            val json = Json(data.toString(Charsets.UTF_8)).obj()
            LoginResponse("", 0, "", "", code, json.getString("message"))
        } catch (e: Exception) {
            // handle any other JSON parsing errors
            LoginResponse("", 0, "", "", -1, e.toString())
        }
    }

    private fun deleteGeofence(locationId: String, geofenceId: String){
        // An empty geofence ID sends no request and leaves both local records alone.
        if(geofenceId.isNotEmpty()) {
            val path = "${root}/geofencing/${locationId}/${geofenceId}"
            // The token is read when the request is built, so after a refresh it is the one just
            // stored by postRefresh.
            val userToken = Domain.config.userToken
            path.httpDelete()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .header("Authorization" to "Bearer $userToken")
                .response { r, res, result ->
                    val code = res.statusCode
                    // Both config records are removed for every response, success or failure, and
                    // only a 401 leads to any further action.
                    val thisResponse: CreateLocationResponse = parseFail(res.data)
                    Domain.config.deleteGeofence(Geofence(locationId, geofenceId))
                    Domain.config.deleteLocalGeofence(locationId, geofenceId)
                    if (code in 400..599) {
                        when (code) {
                            401 -> triggerListener?.onUnauthorized(true)
                            else -> CreateLocationResponse( // Failure
                                code.toString(),
                                "${thisResponse.message} deletion"
                            )
                        }
                    }
                }
        }
    }

    /**
     * Reads the message field from an error body; if parsing fails, both fields come back empty.
     */
    private fun parseFail(data: ByteArray): CreateLocationResponse {
        return try {
            val json = Json(String(data, Charsets.UTF_8)).obj()
            CreateLocationResponse(
                "",
                json.getString("message")
            )
        } catch (e: Exception) {
            // handle any other JSON parsing errors
            e.toString()
            CreateLocationResponse("", "")
        }
    }
}
