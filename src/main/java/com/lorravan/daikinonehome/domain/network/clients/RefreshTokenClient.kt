/*
 * Exchanges the stored refresh token for a new access token by a JSON POST and writes the new
 * access token, its absolute expiry and any new refresh token into Domain.config. It then uses the
 * request type to tell the callback which waiting request can go ahead. The two private handlers
 * turn the response body into a LoginResponse, and only the 2xx path reaches the callback. The
 * callback runs inside the asynchronous response lambda, so callers learn of the new token only
 * through it.
 */
package com.lorravan.daikinonehome.domain.network.clients

import com.lorravan.daikinonehome.domain.Config
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.Refresh
import com.lorravan.daikinonehome.domain.models.enums.AccountRequestType
import com.lorravan.daikinonehome.domain.session.interfaces.RefreshTokenCallback
import com.github.kittinunf.fuel.android.core.Json
import com.github.kittinunf.fuel.httpPost
import com.google.gson.Gson

/**
 * Holds the callback that receives the fresh access token; the request type passed to refresh
 * picks which of its methods is called.
 */
class RefreshTokenClient (val refreshTokenCallback: RefreshTokenCallback){
    private val REFRESH_URL = Config.root("https://api.thermostat-cloud.example") + "/users/auth/token"

    /**
     * The email is sent together with the refresh token held in Domain.config, and the call
     * returns at once while the work finishes in the response lambda.
     */
    fun refresh(email: String, accountRequestType: AccountRequestType){
        var refreshToken = Domain.config.refreshToken

        val refreshBody = Refresh(email, refreshToken)
        val refreshJSon = Gson().toJson(refreshBody)
        REFRESH_URL
            .httpPost()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .body(refreshJSon.toString())
            .response { r, res, result ->
                val code = res.statusCode
                var response : LoginResponse
                // Config is updated before the callback fires, so a callback that reads
                // Domain.config.userToken sees the new token.
                if (code in 200..299) {
                    response = handle200(res.data)
                    Domain.config.userToken = response.accessToken
                    Domain.config.expiration = response.expiration
                    // An empty refresh token means handle200 did not take the server's value, so
                    // the stored refresh token is kept instead of being overwritten with an empty
                    // string.
                    if(response.refreshToken != ""){
                        Domain.config.refreshToken = response.refreshToken
                    }
                    // Request types not listed here fall to the else branch, so no callback runs
                    // for them even when the refresh succeeds.
                    when(accountRequestType){
                        AccountRequestType.UPDATEUSERPASSWORD -> refreshTokenCallback.updateUserPasswordRefreshCallback(response.accessToken)
                        AccountRequestType.FORGOTPASSWORD -> refreshTokenCallback.forgotPasswordRefreshCallback(response.accessToken)
                        AccountRequestType.EDITOWNERNAME -> refreshTokenCallback.updateOwnerNameCallback(response.accessToken)
                        AccountRequestType.GETLOCATIONS -> refreshTokenCallback.getLocationsCallback(response.accessToken)
                        AccountRequestType.GETDEVICES -> refreshTokenCallback.getDevicesCallback(response.accessToken)
                        AccountRequestType.GETLOCATIONDETAILS -> refreshTokenCallback.getLocationDetailsCallback(response.accessToken)
                        AccountRequestType.REPLACELOCATION -> refreshTokenCallback.replaceLocationCallback(response.accessToken)
                        AccountRequestType.DELETEDEVICE -> refreshTokenCallback.deleteDeviceCallback(response.accessToken)
                        AccountRequestType.DELETELOCATION -> refreshTokenCallback.deleteLocationCallback(response.accessToken)
                        else -> { /* Do NOTHING */ }
                    }
                } else if(code in 400..599){
                    response = handleNot200(res.data, code)
                }
                else{
                    // Status codes outside 200–599, such as 1xx or 3xx, end up here with code -1.
                    response = LoginResponse("", 0, "", "", -1, "Unknown Error")
                }
            }
    }

    /**
     * Reads the server's message field from a 4xx or 5xx body; if the body is not JSON or has no
     * message, the exception text becomes the message and the code becomes -1.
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

    /**
     * Turns accessTokenExpiresIn seconds into an absolute expiry in epoch milliseconds; for
     * example, 3600 becomes 3,600,000 ms added to the current time.
     */
    private fun handle200(data: ByteArray): LoginResponse {
        return try {
            val json = Json(data.toString(Charsets.UTF_8)).obj()
            val accessToken = json.getString("accessToken")

            val accessExpiresInFromJson = json.getInt("accessTokenExpiresIn")
            val expirationMillis = accessExpiresInFromJson * 1000
            val expiresIn = System.currentTimeMillis() + expirationMillis

            // A new refresh token is taken only when config reports the access token as expired
            // and the body carries one; otherwise the result is empty, which tells refresh to keep
            // the stored token.
            val refreshToken = if(Domain.config.isAccessTokenExpired && json.has("refreshToken")) {
                json.getString("refreshToken")
            } else { "" }

            // A missing accessToken, accessTokenExpiresIn or tokenType throws and falls to the
            // catch, which returns code -1 with empty tokens.
            val tokenType = json.getString("tokenType")
            LoginResponse(accessToken, expiresIn, refreshToken, tokenType, 200, "")
        } catch (e: Exception) {
            // handle any other JSON parsing errors
            LoginResponse("", 0, "", "", -1, e.toString())
        }
    }

}
