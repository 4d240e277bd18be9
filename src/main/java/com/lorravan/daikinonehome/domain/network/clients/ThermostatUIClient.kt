/*
 * Sends a thermostat device's data map to and from a web service over HTTP with the Fuel library,
 * adding a bearer token read from Domain.config to each request. Before a public get or put is
 * sent, the token's expiry is checked. If it has expired, a refresh POST runs first and, on
 * success, re-issues the waiting call by its label ("getDeviceData" or "putDataMap"), so the
 * device id, datamap and callback are carried through the refresh. All outcomes go to
 * thermostatUIListener, and the retry counters are instance fields shared by every call of the
 * same kind.
 */
package com.lorravan.daikinonehome.domain.network.clients

import android.util.Log

import com.lorravan.daikinonehome.domain.Config
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.Refresh
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatUIListener
import com.github.kittinunf.fuel.android.core.Json
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.util.Calendar

/**
 * root is the base to which "/deviceData/<deviceId>" is appended for both the GET and the PUT; the
 * token refresh does not use it.
 */
class ThermostatUIClient(val root: String) {
    companion object{
        const val TAG = "ThermostatUIClient"
    }

    private val REFRESH_URL = Config.root("https://api.thermostat-service.example") + "/users/auth/token"
    /**
     * Every response handler dereferences this, so it must be assigned before the first request
     * completes or an UninitializedPropertyAccessException is thrown on the response thread.
     */
    lateinit var thermostatUIListener: ThermostatUIListener

    /**
     * Returns true when the stored token is still valid. When it has expired it starts an
     * asynchronous refresh and returns false, and the caller must stop there because the refresh
     * re-issues the call itself.
     */
    fun checkValidToken(deviceId: String, datamap: String, comingFrom: String): Boolean =
        checkValidToken(deviceId, datamap, comingFrom, null)

    private fun checkValidToken(deviceId: String, datamap: String, comingFrom: String, callback: ((Boolean) -> Unit)?): Boolean {
        return if(Domain.config.isAccessTokenExpired) {
            refresh(Domain.config.storedEmail, deviceId, datamap, comingFrom, callback)
            false
        }
        else{
            true
        }
    }

    /**
     * The initial 3 only matters if getDataForDeviceId is called directly; getDeviceData
     * overwrites it with the configured default before each new request.
     */
    var getDeviceRetry = 3
    fun getDeviceData(deviceId: String){
        if (!checkValidToken(deviceId, "", "getDeviceData")) {
            return
        }
        val url = "$root/deviceData/$deviceId"
        // Reset before the first attempt so the recursive retries in getDataForDeviceId count down
        // from the configured number; with a default of 3 a request is tried at most four times.
        getDeviceRetry = Domain.config.defaultRetries
        getDataForDeviceId(deviceId, url)
    }

    var putDataMapRetry = 3
    /**
     * The optional callback is invoked with true on a 2xx reply and false on a 4xx or 5xx reply,
     * when retries run out, or when a token refresh fails.
     */
    fun putDeviceData(deviceId: String, datamap: String, callback: ((Boolean) -> Unit)? = null){
        if (!checkValidToken(deviceId, datamap, "putDataMap", callback)) {
            return
        }
        val url = "$root/deviceData/$deviceId"
        putDataMapRetry = Domain.config.defaultRetries
        putDataMapForDeviceId(deviceId, datamap, url, callback)
    }

    fun refresh(email: String, deviceId: String, datamap: String, comingFrom: String){
        refresh(email, deviceId, datamap, comingFrom, null)
    }

    /**
     * Sends the stored refresh token, then either stores the new token and repeats the waiting
     * call, or fails the waiting call through failPendingCall. Refresh attempts themselves are
     * never retried.
     */
    private fun refresh(email: String, deviceId: String, datamap: String, comingFrom: String, callback: ((Boolean) -> Unit)?){

        // The same map is logged on success and, with a "data" entry added, on error.
        val eventDetails: HashMap<String, String> = HashMap()
        eventDetails["Email:"] = email
        eventDetails["Tracking_Issue:"] = "1089"
        eventDetails["Time"] = Calendar.getInstance().time.toString()
        FirebaseUtils.logEvent("RefreshingToken", eventDetails )

        val pojo = Refresh(email, Domain.config.refreshToken)
        val gson = Gson()
        val jsonInString = gson.toJson(pojo)

        REFRESH_URL.httpPost()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .body(jsonInString)
            .response { req, res, result ->
                when (res.statusCode) {
                    in 200..299 -> {
                        // handle200 returns an empty accessToken when the body cannot be parsed,
                        // so a malformed 2xx body is treated as a failed refresh.
                        val mLoginResponse = handle200(res.data)
                        if (mLoginResponse.accessToken == "") {
                            failPendingCall(comingFrom, deviceId, parseFail(res.data), callback)
                            return@response
                        }
                        // expiration is an epoch time in milliseconds computed by handle200 from
                        // the reply's lifetime in seconds.
                        Domain.config.userToken = mLoginResponse.accessToken
                        Domain.config.expiration = mLoginResponse.expiration
                        // An empty refresh token from handle200 means none was extracted, so the
                        // stored one is kept.
                        if (mLoginResponse.refreshToken != "") {
                            Domain.config.refreshToken = mLoginResponse.refreshToken
                        }
                        // Repeat the call that was waiting for a fresh token
                        if (comingFrom == "getDeviceData") {
                            // getDeviceData checks expiry again against the new expiration before
                            // sending, so an expiration that still counts as expired would start
                            // another refresh.
                            getDeviceData(deviceId)
                        } else if (comingFrom == "putDataMap") {
                            putDeviceData(deviceId, datamap, callback)
                        }
                        FirebaseUtils.logEvent("RefreshingToken", eventDetails)
                        return@response
                    }
                    in 400..499 -> {
                        // On 401 only onUnauthorized is raised. The pending call is not failed,
                        // and a put's callback is not invoked.
                        if (res.statusCode == 401) {
                            thermostatUIListener.onUnauthorized(true)
                        } else {
                            val mLoginResponse = handleNot200(res.data, 400)
                            failPendingCall(comingFrom, deviceId, parseFail(res.data), callback)
                            // The message is taken only for the log; a body that is not JSON or
                            // has no "message" skips the log silently.
                            try {
                                val jsonObject = Json(
                                    String(res.data)
                                ).obj()
                                val errorMessage = jsonObject.getString("message")

                                eventDetails.put("data", "($errorMessage)")
                                FirebaseUtils.logEvent("ErrorRefreshingToken", eventDetails )

                            } catch (e: java.lang.Exception) {

                            }
                        }
                    }
                    // Only exactly 500 lands here; for example 503 falls into the else branch,
                    // which handles it the same way.
                    500 -> {
                        val mLoginResponse = handleNot200(res.data, 500)
                        failPendingCall(comingFrom, deviceId, parseFail(res.data), callback)
                        try {
                            val jsonObject = Json(
                                String(res.data)
                            ).obj()
                            val errorMessage = jsonObject.getString("message")

                            eventDetails.put("data", "($errorMessage)")
                            FirebaseUtils.logEvent("ErrorRefreshingToken", eventDetails )

                        } catch (e: java.lang.Exception) {

                        }
                    }
                    else -> {
                        // This branch also receives -1 when no HTTP status was obtained, and fails
                        // the pending call at once.
                        val mLoginResponse = LoginResponse("", 0, "", "", -1, "Unknown Error")
                        failPendingCall(comingFrom, deviceId, parseFail(res.data), callback)
                        try {
                            val jsonObject = Json(
                                String(res.data)
                            ).obj()
                            val errorMessage = jsonObject.getString("message")

                            eventDetails.put("data", "($errorMessage)")
                            FirebaseUtils.logEvent("ErrorRefreshingToken", eventDetails )

                        } catch (e: java.lang.Exception) {

                        }
                    }
                }
            }
    }

    /**
     * Expiration is now plus 1000 times accessTokenExpiresIn, so 3600 seconds gives now +
     * 3,600,000 ms; the product is computed in Int and holds for lifetimes up to 2,147,483
     * seconds. Any missing field returns an error response with an empty token.
     */
    private fun handle200(data: ByteArray): LoginResponse {
        return try {
            val jsonObject = Json(
                String(data)
            ).obj()
            val token = jsonObject.getString("accessToken")
            val expiration = System.currentTimeMillis() + 1000 * jsonObject.getInt("accessTokenExpiresIn")
            // The new refresh token is read only while the stored access token still counts as
            // expired and the field is present; otherwise "" leaves the stored one unchanged.
            val refreshToken =  if(Domain.config.isAccessTokenExpired && jsonObject.has("refreshToken")) jsonObject.getString("refreshToken") else ""
            val tokenType=  jsonObject.getString("tokenType")
            LoginResponse(token, expiration, refreshToken, tokenType, 200, "")
        } catch (e: java.lang.Exception) {
            LoginResponse("", 0, "", "", -1, e.toString())
        }
    }

    /**
     * Returns the server's "message" with the given status code, or -1 with the exception text
     * when the body is not JSON or has no message.
     */
    private fun handleNot200(data: ByteArray, statusCode: Int): LoginResponse {
        return try {
            val jsonObject = Json(
                String(data)
            ).obj()
            val errorMessage = jsonObject.getString("message")
            LoginResponse("", 0, "", "", statusCode, errorMessage)
        } catch (e: java.lang.Exception) {
            LoginResponse("", 0, "", "", -1, e.toString())
        }
    }

    /**
     * The token is read when the request is built, so a retry picks up a token stored meanwhile.
     * The request start time is kept to log the round-trip time.
     */
    fun getDataForDeviceId(deviceId: String, url: String){
        val userToken = Domain.config.userToken
        var dataResponse = ""


        val request = System.currentTimeMillis()
        Log.i(TAG, "getDataForDeviceId")
        url.httpGet()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .header("Authorization" to "Bearer " + userToken)
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .response { req, res, result ->
                val receive = System.currentTimeMillis()
                Log.i(TAG, "getDataForDeviceId-response:" + (receive - request))
                try {
                    // The try also covers the listener calls, so an exception thrown by the
                    // listener is recorded to Crashlytics and logged rather than propagated.
                    when (res.statusCode) {
                        in 200..299 -> {
                            dataResponse = parseGetDeviceDataResponse(res.data)
                            thermostatUIListener.onDeviceDataLoaded(dataResponse, deviceId)
                        }
                        in 400..500 -> {
                            if (res.statusCode == 401) {
                                thermostatUIListener.onUnauthorized(true)
                            } else {
                                dataResponse = parseFail(res.data)
                                val eventDetails: HashMap<String, String> = HashMap()
                                eventDetails["Email"] = Domain.config.storedEmail
                                eventDetails["Tracking_issue"] = "1025a"
                                eventDetails["Error"] = String(res.data)
                                FirebaseUtils.logEvent("PostingToSkyport", eventDetails )
                                // The error body is loaded as data: its "DeviceOfflineException"
                                // message marks the thermostat offline.
                                thermostatUIListener.onDeviceDataLoaded(dataResponse, deviceId)
                            }
                        }
                        -1 -> {
                            // A status of -1 means no HTTP reply. The same url is retried
                            // recursively, and the shared counter means a concurrent getDeviceData
                            // resets it for both requests.
                            if (getDeviceRetry > 0) {
                                getDeviceRetry--
                                getDataForDeviceId(deviceId, url)
                            } else {
                                dataResponse = parseFail(res.data)
                                thermostatUIListener.failedToLoadData(dataResponse, deviceId)
                            }
                        }
                        else -> {
                            thermostatUIListener.failedToLoadData(parseFail(res.data), deviceId)
                        }
                    }
                } catch (t: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(t);
                    val eventDetails: HashMap<String, String> = HashMap()
                    eventDetails["Email"] = Domain.config.storedEmail
                    eventDetails["Tracking_issue:"] = "1025a"
                    eventDetails["Throwable"] = t.toString()

                    eventDetails["getDeviceRetry"] = getDeviceRetry.toString()
                    eventDetails["req:"] = req.toString()
                    // Reading the response or its body can itself throw, so this inner try keeps
                    // the log event from being lost.
                    try {
                        eventDetails["res:"] = res.toString()
                        eventDetails["result:"] = result.toString()
                        eventDetails["Error: "] = String(res.data)
                    } catch (t: Throwable) {
                        eventDetails["Error:_DATA! "] = ""
                    }
                    FirebaseUtils.logEvent("Throwable_getDataForDeviceId", eventDetails )
                }
            }
    }

    /**
     * The body is passed on unparsed, decoded with the platform default charset.
     */
    private fun parseGetDeviceDataResponse(data: ByteArray): String {
        return String(data)
    }

    /**
     * datamap must be a JSON object with a "data" key. Otherwise Json(...).obj().get throws before
     * any request is sent, and the exception reaches the caller synchronously.
     */
    fun putDataMapForDeviceId(deviceId: String, datamap: String, url: String, callback: ((Boolean) -> Unit)? = null){
        val userToken = Domain.config.userToken
        val dataMapObj = Json(datamap).obj().get("data")

        Log.d(TAG, "putDataMapForDeviceId deviceId:$deviceId" + "  datamap:$datamap")

        val eventDetails: HashMap<String, String> = HashMap()
        eventDetails["Email"] = Domain.config.storedEmail
        eventDetails["Tracking_issue:"] = "Synchronicity Issues"
        // The map collects details across the response handling and is logged once at the end,
        // once per attempt including retries.
        eventDetails["Info_to_Skyport"] = dataMapObj.toString()

        url.httpPut()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .header("Authorization" to "Bearer " + userToken)
            .body(dataMapObj.toString())
            .response { req, res, result ->
                try {
                    Log.d(
                        TAG,
                        "putDataMapForDeviceId data:" + String(res.data)
                    )
                }catch (t: Throwable){
                    Log.e(TAG, "putDataMapForDeviceId error",t)
                }
                when (res.statusCode) {
                    in 200..299 -> {
                        eventDetails["Network code: "] = String(res.data)


                        callback?.invoke(true)
                    }
                    in 400..599 -> {
                        // The callback hears false before the 401 check, so the caller learns of
                        // the failure even when onUnauthorized is raised.
                        callback?.invoke(false)
                        if (res.statusCode == 401) {
                            thermostatUIListener.onUnauthorized(true)
                        } else {
                            eventDetails["Error: "] = String(res.data)
                        }
                    }
                    -1 -> {
                        // The retry carries the callback, which is told of failure only once the
                        // retries run out.
                        if (putDataMapRetry > 0) {
                            // Each retry re-reads the token but keeps the same datamap and url.
                            putDataMapRetry--
                            putDataMapForDeviceId(deviceId, datamap, url, callback)
                        } else {
                            callback?.invoke(false)
                            var data = parseFail(res.data)
                            thermostatUIListener.failedToPost(data)
                        }
                    }
                }
                // Runs for every response, including those whose status matches no branch, in
                // which case no callback or listener call is made.
                FirebaseUtils.logEvent("PostingToSkyport", eventDetails )
            }
    }

    /**
     * Extracts the server's "message" from a reply, falling back to the exception text when the
     * body is not JSON or has no message.
     */
    private fun parsePutDeviceDataResponse(data: ByteArray): String {
        return try {
            val jsonObject = Json(
                String(data)
            ).obj()
            val errorMessage = jsonObject.getString("message")
            errorMessage
        } catch (e: java.lang.Exception) {
            e.toString()
        }
    }

    /**
     * Returns the raw body as text, so listeners receive the server's response verbatim.
     */
    private fun parseFail(data: ByteArray): String {
        return String(data)
    }

    /**
     * Matches the same labels that refresh uses to repeat a call; any other label fails nothing.
     * For a put, the callback hears false before the listener's failedToPost.
     */
    private fun failPendingCall(comingFrom: String, deviceId: String, message: String, callback: ((Boolean) -> Unit)?) {
        if (comingFrom == "getDeviceData") {
            thermostatUIListener.failedToLoadData(message, deviceId)
        } else if (comingFrom == "putDataMap") {
            callback?.invoke(false)
            thermostatUIListener.failedToPost(message)
        }
    }
}
