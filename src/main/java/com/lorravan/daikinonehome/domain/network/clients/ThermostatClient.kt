/*
 * Sends create, list and delete requests for thermostat devices to a REST service under root,
 * using a bearer token from Domain.config, and reports each outcome through a ThermostatListener.
 * Each public call resets the retry counter for its own operation and passes through
 * checkTokenExpiration. That check may first post a token refresh before the Fuel request goes
 * out. Device responses are all sorted the same way: a 2xx status is success, 401 goes to
 * onUnauthorized, any other 4xx or 5xx carries a parsed message, and -1 is retried until its
 * counter reaches zero. Create and the clearDevices_ delete pass the response through readData, so
 * their handling runs on the Android main thread.
 */
package com.lorravan.daikinonehome.domain.network.clients

import android.util.Log
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateDevice
import com.lorravan.daikinonehome.domain.models.CreateDeviceResponse
import com.lorravan.daikinonehome.domain.models.Device
import com.lorravan.daikinonehome.domain.models.DeviceResponse
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.Refresh
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatListener
import com.github.kittinunf.fuel.android.core.Json
import com.github.kittinunf.fuel.httpDelete
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * root is the base URL that every endpoint path is appended to. One instance holds a single retry
 * counter per operation, so overlapping calls of the same kind draw from the same budget.
 */
class ThermostatClient(val root:String) {
    /**
     * Must be assigned before calling createDevice, either one-argument clearDevicesForLocation
     * overload, or getDevices without an argument. Those calls read it directly, and reading a
     * lateinit before assignment throws.
     */
    lateinit var thermostatListener: ThermostatListener

    /**
     * Counts the retries left after a -1 status. Each counter is reset to
     * Domain.config.defaultRetries when its public call starts, so the initial 3 matters only if
     * an internal method runs first.
     */
    private var postCreateDeviceRetry = 3
    private var clearDevicesRetry = 3
    private var getThermostatsRetry = 3

    private var localList:ArrayList<String>? = null
    private var localReps = 0
    /**
     * Set by getDevices and kept afterwards, so a later getThermostats call or retry reports to
     * the last listener given there.
     */
    private var devicesListener: ThermostatListener? = null

    fun createDevice(createDevice:CreateDevice) {
        checkTokenExpiration {
            // Retries inside postCreateDevice decrement this counter without passing through the
            // token check again.
            postCreateDeviceRetry = Domain.config.defaultRetries

            val gson = Gson()
            val createDeviceString = gson.toJson(createDevice).toString()
            // locationId is passed separately because the success path records it together with
            // the returned device id.
            postCreateDevice(createDeviceString, createDevice.locationId)
        }
    }

    /**
     * Callbacks go to the given listener, which defaults to the thermostatListener property.
     */
    fun getDevices(thermostatListener: ThermostatListener = this.thermostatListener) {
        // Stored before the token check because the refresh may be asynchronous, and
        // getThermostats reads the listener from this field, not from the parameter.
        devicesListener = thermostatListener
        checkTokenExpiration {
            getThermostatsRetry = Domain.config.defaultRetries
            getThermostats()
        }
    }

    internal fun getThermostats() {
        // Falls back to the property only when getThermostats runs without getDevices having set
        // devicesListener.
        val thermostatListener = devicesListener ?: this.thermostatListener
        val getDevicesURL = "$root/devices"
        val token = Domain.config.userToken

        // A new list is created for each attempt, so error and retry-exhausted callbacks always
        // carry an empty list.
        val list = ArrayList<Device>()

        getDevicesURL.httpGet()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .header("Authorization" to "Bearer $token")
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .response { req, res, result ->
                val statusCode = res.statusCode
                val data = res.data

                // A 3xx status matches none of the branches below, so the listener is not called.
                if (statusCode in 200..299) {
                    val addDevices = parseDevices(data)
                    list.addAll(addDevices)
                    thermostatListener.onThermostatsRetrieved(DeviceResponse(statusCode, "", list))

                } else if (statusCode in 400..599) {
                    // A 401 is reported as unauthorized instead of as a device response, and no
                    // body is parsed.
                    if(statusCode == 401) {
                        thermostatListener.onUnauthorized(true)
                    } else {
                        val message = parseFail(data).message
                        thermostatListener.onThermostatsRetrieved(DeviceResponse(statusCode, message, list))
                    }

                } else if (statusCode == -1) {
                    // Status -1 means no HTTP status was received. With defaultRetries of 3, the
                    // request is sent up to four times, and each retry calls getThermostats
                    // directly, skipping the token check.
                    if(getThermostatsRetry > 0) {
                        getThermostatsRetry--

                        getThermostats()
                    } else {
                        val message = parseFail(data).message
                        thermostatListener.onThermostatsRetrieved(DeviceResponse(statusCode, message, list))
                    }
                }
            }
    }

    internal fun postCreateDevice(parameters:String, locationId:String) {
        val loginURL = "$root/devices"
        val token = Domain.config.userToken
        // Every path that reports assigns this first, so the initial empty value is never
        // delivered.
        var returnValue = CreateDeviceResponse("", "")

        loginURL.httpPost()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .header("Authorization" to "Bearer $token")
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .body(parameters)
            .response { _, res, _ ->
                readData(res) { statusCode, data ->
                    if(statusCode in 200..299) {
                        returnValue = parseCreateDeviceResponse(data)
                        // The new id becomes the stored device id and joins the configured
                        // thermostat list before the listener is called, so a listener reading
                        // Domain.config already sees the device.
                        Domain.config.storedDeviceId = returnValue.id
                        Domain.config.addThermostatToList(Thermostat(locationId, returnValue.id))
                        thermostatListener.onDeviceCreated(returnValue)
                    } else if (statusCode in 400..599){
                        if(statusCode == 401) {
                            thermostatListener.onUnauthorized(true)
                        } else {
                            // Only non-401 client and server errors are sent to analytics.
                            logAnalytics(res)
                            returnValue = parseFail(data)
                            thermostatListener.onDeviceCreated(returnValue)
                        }
                    } else if (statusCode == -1) {
                        // A retry reuses the same serialized body and the token that was read at
                        // the start of this attempt.
                        if(postCreateDeviceRetry > 0) {
                            postCreateDeviceRetry--
                            postCreateDevice(parameters, locationId)
                        } else {
                            returnValue = parseFail(data)
                            // The third argument receives -1, matching the delete paths, which put
                            // the HTTP status in that position. The id is left empty.
                            returnValue = CreateDeviceResponse("", returnValue.message, -1, "")
                            thermostatListener.onDeviceCreated(returnValue)
                        }
                    }
                }

            }
    }

    /**
     * Adds the status, the UTF-8 body, the response message, the URL and the stored email to one
     * event. Header values are added only for the first three keys present, all under the same
     * parameter name.
     */
    internal fun logAnalytics(res:com.github.kittinunf.fuel.core.Response) {
        FirebaseUtils.logEvent("ConfirmationResponse") {
            param("confirmation_email", Domain.config.storedEmail)
            param("confirmation_status code", res.statusCode.toString())
            param("confirmation_data", res.data.toString(Charsets.UTF_8))
            param("confirmation_response message", res.responseMessage)
            param("confirmation url", res.url.toString())
            if(res.headers.keys.size > 0){
                param("confirmation_header", res.headers[res.headers.keys.elementAt(0)].toString())
            }
            if(res.headers.keys.size > 1){
                param("confirmation_header", res.headers[res.headers.keys.elementAt(1)].toString())
            }
            if(res.headers.keys.size > 2){
                param("confirmation_header", res.headers[res.headers.keys.elementAt(2)].toString())
            }
        }
    }

    /**
     * Expects a JSON array of device objects. Every field read below is required, with createdDate
     * as a long and hasOwner and hasWrite as booleans.
     */
    internal fun parseDevices(data:ByteArray):ArrayList<Device> {
        val list = ArrayList<Device>()

        try {
            // An entry with a missing or mistyped field is skipped, and a non-array body gives an
            // empty list.
            val json = Json(data.toString(Charsets.UTF_8)).array()

            val arraySize = json.length()

            if(arraySize > 0) {

                for(i in 0 until arraySize) {
                    try {
                        val toParse = json.getJSONObject(i)
                        val id = toParse.getString("id")
                        val locationId = toParse.getString("locationId")
                        val model = toParse.getString("model")
                        val name = toParse.getString("name")
                        val firmwareVersion = toParse.getString("firmwareVersion")
                        val createdDate = toParse.getLong("createdDate")
                        val hasOwner = toParse.getBoolean("hasOwner")
                        val hasWrite = toParse.getBoolean("hasWrite")
                        // The constructor takes name before model, the reverse of the read order
                        // above.
                        list.add(Device(id, locationId, name, model, firmwareVersion, createdDate, hasOwner, hasWrite))
                    } catch(e:Exception) {

                    }
                }
            }

        } catch(e:Exception) {

        }

        return list

    }

    /**
     * When the body is not an object or lacks id, the result has an empty id and the exception
     * text as its message, replacing any message already read.
     */
    internal fun parseCreateDeviceResponse(data:ByteArray):CreateDeviceResponse {
        var message = ""
        var id = ""

        try {
            val json = Json(data.toString(Charsets.UTF_8)).obj()

            // message is optional, so a body without "message" still yields the id.
            message = json.optString("message")
            id = json.getString("id")

        } catch(e:Exception) {
            message = e.toString()
        }

        return CreateDeviceResponse(id, message)
    }

    /**
     * Used for failures and also for delete successes. It always returns an empty id and the
     * body's message, or the exception text when the body is empty, is not an object, or has no
     * message.
     */
    internal fun parseFail(data:ByteArray):CreateDeviceResponse {
        var message = ""

        try {
            val json = Json(data.toString(Charsets.UTF_8)).obj()

            message = json.getString("message")

        } catch(e:Exception) {
            message = e.toString()
        }

        return CreateDeviceResponse("", message)
    }

    /**
     * Each following delete re-enters here, so token expiry is checked again before every request
     * after the first.
     */
    internal fun  clearDevices(list:ArrayList<String>, reps:Int, thermostatListener: ThermostatListener) {
        checkTokenExpiration {
            clearDevices_(list, reps, thermostatListener)
        }

    }

    /**
     * Deletes entries from the end of the list: reps counts the entries still to delete, and
     * list[reps - 1] is the next one. For [a, b, c] with reps 3, it deletes c, then b, then a, and
     * calls onDevicesDeleted only after a succeeds. Any failure stops the walk and leaves the
     * earlier entries in place. An empty list makes the first index -1 and throws.
     */
    private fun clearDevices_(list:ArrayList<String>, reps:Int, thermostatListener: ThermostatListener) {
        var mReps = reps

        val id = list[mReps - 1]

        val loginURL = "$root/devices/$id"
        val token = Domain.config.userToken

        var returnValue = CreateDeviceResponse("", "")

        loginURL.httpDelete()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .header("Authorization" to "Bearer $token")
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .response { _, res, _ ->
                readData(res) { statusCode, data ->
                    if(statusCode in 200..299) {
                        // The id leaves the stored thermostat list only after the server confirms
                        // the delete.
                        Domain.config.removeThermostatFromList(id)
                        mReps--
                        if(mReps > 0) {
                            clearDevices(list, mReps, thermostatListener)
                        } else {
                            returnValue = parseFail(data)
                            // The first field holds the status as text, for example "204", and the
                            // message comes from parseFail on the success body.
                            returnValue = CreateDeviceResponse(statusCode.toString(), returnValue.message, statusCode)
                            thermostatListener.onDevicesDeleted(returnValue)
                        }
                    } else if (statusCode in 400..599){
                        if(statusCode == 401) {
                            thermostatListener.onUnauthorized(true)
                        } else {
                            returnValue = parseFail(data)
                            returnValue = CreateDeviceResponse(statusCode.toString(), returnValue.message, statusCode)
                            thermostatListener.onDevicesDeleted(returnValue)
                        }
                    } else if (statusCode == -1) {

                        // One retry budget covers the whole list and is reset only by
                        // clearDevicesForLocation, so timeouts spread over different entries all
                        // draw from it. A retry resends the same entry because reps is unchanged.
                        if(clearDevicesRetry > 0) {
                            clearDevicesRetry --
                            clearDevices(list, reps, thermostatListener)
                        } else {
                            returnValue = parseFail(data)
                            returnValue = CreateDeviceResponse(statusCode.toString(), returnValue.message, statusCode)
                            thermostatListener.onDevicesDeleted(returnValue)
                        }

                    }

                }
            }

    }

    internal fun clearDevices(list:ArrayList<String>, reps:Int, locationId:String, thermostatListener: ThermostatListener) {
        checkTokenExpiration {
            _clearDevices(list, reps, locationId, thermostatListener)
        }
    }

    /**
     * Follows the same backward walk as clearDevices_, but results also carry locationId, except
     * on the retry-exhausted path, which leaves it out. The status and body are read straight from
     * res without readData.
     */
    private fun _clearDevices(list:ArrayList<String>, reps:Int, locationId:String, thermostatListener: ThermostatListener) {
        var mReps = reps

        val id = list[mReps - 1]

        val loginURL = "$root/devices/$id"
        val token = Domain.config.userToken

        var returnValue = CreateDeviceResponse("", "")

        loginURL.httpDelete()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .header("Authorization" to "Bearer $token")
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .response { _, res, _ ->
                val statusCode = res.statusCode
                val data = res.data

                if(statusCode in 200..299) {
                    Domain.config.removeThermostatFromList(id)
                    mReps--
                    if(mReps > 0) {
                        clearDevices(list, mReps, locationId, thermostatListener)
                    } else {
                        returnValue = parseFail(data)
                        returnValue = CreateDeviceResponse(statusCode.toString(), returnValue.message, statusCode, locationId)
                        thermostatListener.onDevicesDeleted(returnValue)
                    }
                } else if (statusCode in 400..599){
                    if(statusCode == 401) {
                        thermostatListener.onUnauthorized(true)
                    } else {
                        returnValue = parseFail(data)
                        returnValue = CreateDeviceResponse(statusCode.toString(), returnValue.message, statusCode, locationId)
                        thermostatListener.onDevicesDeleted(returnValue)
                    }
                } else if (statusCode == -1) {

                    if(clearDevicesRetry > 0) {
                        clearDevicesRetry --
                        clearDevices(list, reps, locationId, thermostatListener)
                    } else {
                        returnValue = parseFail(data)
                        returnValue = CreateDeviceResponse(statusCode.toString(), returnValue.message, statusCode)
                        thermostatListener.onDevicesDeleted(returnValue)
                    }
                }

            }
    }

    /**
     * Deletes every id in the list, reporting to the thermostatListener property. The first
     * request skips the token check, and later ones go through clearDevices, which checks it.
     */
    fun clearDevicesForLocation(list:ArrayList<String>) {
        clearDevicesRetry = Domain.config.defaultRetries
        clearDevices_(list, list.size, thermostatListener)
    }

    /**
     * Same as the overload above, but reports to the given listener.
     */
    fun clearDevicesForLocation(list:ArrayList<String>, thermostatListener: ThermostatListener) {
        clearDevicesRetry = Domain.config.defaultRetries
        clearDevices_(list, list.size, thermostatListener)
    }

    /**
     * Uses the locationId-carrying walk and reports to the thermostatListener property.
     */
    fun clearDevicesForLocation(list:ArrayList<String>, locationId:String) {
        clearDevicesRetry = Domain.config.defaultRetries
        _clearDevices(list, list.size, locationId, thermostatListener)
    }

    // Refreshes the access token first when it has expired, then runs the call.
    private fun checkTokenExpiration(call:() -> Unit) {
        if(Domain.config.isAccessTokenExpired) {
            postRefreshRequst(call)
        } else {
            call()
        }
    }

    /**
     * Posts the stored email and refresh token as JSON, with no Authorization header and no
     * timeouts set. Every status branch ends by running call, so the wrapped request always
     * follows the refresh attempt.
     */
    private fun postRefreshRequst(call:() -> Unit) {
        val loginURL = "$root/users/auth/token"
        lateinit var mLoginResponse:LoginResponse
        val token = Domain.config.refreshToken
        val email = Domain.config.storedEmail

        val refresh = Refresh(email, token)
        val gson = Gson()

        val refreshString = gson.toJson(refresh).toString()

        loginURL.httpPost()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .body(refreshString)
            .response { _, res, _ ->
                val statusCode = res.statusCode
                if (statusCode in 200..299) {
                    mLoginResponse = handle200(res.data)
                    // When handle200 cannot parse the body, it returns an empty token and zero
                    // expiration, and these are still written to Domain.config.
                    Domain.config.userToken = mLoginResponse.accessToken
                    Domain.config.expiration = mLoginResponse.expiration
                    // An empty refresh token keeps the stored one; optString returns an empty
                    // string when the key is missing.
                    if(mLoginResponse.refreshToken != "") {
                        Domain.config.refreshToken = mLoginResponse.refreshToken
                    }

                    call()

                } else if(statusCode == 401) {

                    // The call runs with the old token, so its own listener receives the 401.
                    call()

                } else {
                    // On other failures the wrapped call still runs and reports its own result.
                    mLoginResponse = handleNot200(res.data, statusCode)
                    call()
                }
            }
    }

    internal fun handle200(data:ByteArray):LoginResponse {
        var accessToken = ""
        var expiration = 0L
        var refreshToken = ""
        var tokenType = ""

        try {
            val json = Json(data.toString(Charsets.UTF_8)).obj()

            accessToken = json.getString("accessToken")
            // Converts seconds into an absolute expiry in epoch milliseconds: 3600 becomes
            // 3,600,000 added to System.currentTimeMillis().
            expiration = json.getInt("accessTokenExpiresIn") * 1000 + System.currentTimeMillis()
            refreshToken = json.optString("refreshToken")
            tokenType = json.getString("tokenType")

            return LoginResponse(accessToken, expiration, refreshToken, tokenType, 200, "")
        } catch(e:Exception) {
            // A missing required key or a body that is not an object gives status -1 and the
            // exception text.
            return LoginResponse("", 0, "", "", -1,  e.toString())
        }
    }

    /**
     * Returns the caller's status code when the message parses, and -1 with the exception text
     * otherwise.
     */
    internal fun handleNot200(data: ByteArray, statusCode:Int):LoginResponse {
        var message = ""

        try {
            val json = Json(data.toString(Charsets.UTF_8)).obj()

            message = json.getString("message")

            return LoginResponse("", 0, "", "", statusCode, message)
        } catch(e:Exception) {
            return LoginResponse("", 0L, "", "", -1, e.toString())
        }
    }

    /**
     * Emits the response body once on an IO scheduler and delivers it on the Android main thread,
     * so the callback and any listener it calls run there. An error is only logged, and the
     * callback is then not invoked.
     */
    fun readData(res_:com.github.kittinunf.fuel.core.Response, callback:(Int, ByteArray) -> Unit) {
        Observable.create<ByteArray> {
            it.onNext(res_.data)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe({
                val statusCode = res_.statusCode
                Log.d("STATUS_CODE", statusCode.toString())
                callback(statusCode, it)
        },{
            Log.e("AccountClient", "readData:", it)
        })
    }
}
