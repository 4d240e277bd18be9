/*
 * Sends sign-in and token refresh as JSON POSTs through Fuel and turns each answer into a
 * LoginResponse for a LoginListener. login and refresh build the body and share post, which sets
 * the headers and Domain.config's timeouts. parse reads the body once the call ends.
 */
package com.lorravan.daikinonehome.domain.network.clients

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.Refresh
import com.lorravan.daikinonehome.domain.session.interfaces.LoginListener
import com.github.kittinunf.fuel.android.core.Json
import com.github.kittinunf.fuel.httpPost
import com.google.gson.Gson

/**
 * Signs in and refreshes the access token. Every answer but a 401 reaches the listener as a
 * LoginResponse whose expiration is epoch ms; statusCode is -1 when there was no response or the
 * body could not be read.
 */
class LoginClient(val root: String) {

    fun login(email: String, password: String, listener: LoginListener) {
        post("$root/users/auth/login", Gson().toJson(mapOf("email" to email, "password" to password)), listener)
    }

    fun refresh(email: String, listener: LoginListener) {
        // The refresh token is read from Domain.config at call time, not passed in by the caller.
        post("$root/users/auth/token", Gson().toJson(Refresh(email, Domain.config.refreshToken)), listener)
    }

    private fun post(url: String, parameters: String, listener: LoginListener) {
        url.httpPost()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .body(parameters)
            .response { _, res, _ ->
                if (res.statusCode == 401) {
                    // A 401 goes to onUnauthorized instead, and its body is never parsed.
                    listener.onUnauthorized(true)
                } else {
                    listener.onLoginResponse(parse(res.data, res.statusCode))
                }
            }
    }

    private fun parse(data: ByteArray, statusCode: Int): LoginResponse {
        return try {
            val json = Json(data.toString(Charsets.UTF_8)).obj()
            if (statusCode in 200..299) {
                // accessTokenExpiresIn is taken as seconds from now: 3600 gives now plus 3 600 000
                // ms. The 1000L factor makes the product a Long.
                val expiration = json.getInt("accessTokenExpiresIn") * 1000L + System.currentTimeMillis()
                // refreshToken and message are optional, since optString gives an empty string
                // when the key is missing. The three fields read with getX throw when missing,
                // which ends in the catch.
                LoginResponse(json.getString("accessToken"), expiration, json.optString("refreshToken"),
                    json.getString("tokenType"), statusCode, json.optString("message"))
            } else {
                // An error status keeps only the server's message, with no token or expiry.
                LoginResponse("", 0L, "", "", statusCode, json.getString("message"))
            }
        } catch (exception: Exception) {
            // Any failure gives statusCode -1 with the exception text as the message. Examples are
            // a body that isn't JSON, a missing required field, or an error body without message.
            LoginResponse("", 0L, "", "", -1, exception.toString())
        }
    }
}
