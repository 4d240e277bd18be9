/*
 * Sends account requests to the service under root with Fuel and reports each outcome through the
 * lateinit accountListener or a passed lambda. The requests cover sign-up, confirmation, password
 * reset and change, code resend, owner details, name and email edits, forced logout and deletion.
 * Most entry points reset their flow's retry budget from Domain.config.defaultRetries and build a
 * Gson body. They then post at once or, when the access token has expired, keep URL and body in
 * the local fields and call refresh with an AccountRequestType. Replies go through shared parsers
 * that write the mutable message and returnCode fields, which the following listener call reads,
 * so each parse must run before its notification. A status of -1 is handled as a timeout and
 * re-posted while the flow's budget lasts.
 */
package com.lorravan.daikinonehome.domain.network.clients

import android.text.TextUtils
import android.util.Log
import com.lorravan.daikinonehome.domain.Config
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.Account
import com.lorravan.daikinonehome.domain.models.AccountResponse
import com.lorravan.daikinonehome.domain.models.ConfirmResetPassword
import com.lorravan.daikinonehome.domain.models.ConfirmUserResend
import com.lorravan.daikinonehome.domain.models.Confirmation
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.domain.models.DeleteAccount
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.PasswordReset
import com.lorravan.daikinonehome.domain.models.Refresh
import com.lorravan.daikinonehome.domain.models.UpdateUser
import com.lorravan.daikinonehome.domain.models.UpdateUserEmail
import com.lorravan.daikinonehome.domain.models.UpdateUserPassword
import com.lorravan.daikinonehome.domain.models.enums.AccountRequestType
import com.lorravan.daikinonehome.domain.session.interfaces.AccountListener
import com.lorravan.daikinonehome.domain.utils.Analytics
import com.github.kittinunf.fuel.android.core.Json
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.httpDelete
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class AccountClient(val root: String) {

    /**
     * Copies of the name and email flags last passed to editOwnerName; postUpdateUserEmail also
     * rewrites localNameFlag before a refresh-driven retry.
     */
    var localEmailFlag = false
    var localNameFlag = false
    /**
     * Last result handed to onAccountCreated by readData2; its fourth field carries the server
     * message and its last field a status of 200, the HTTP code, or -1.
     */
    private var mAccount: Account = Account("", "", "", "", "", "", 200)
    /**
     * Used as the key and value of every ConfirmationResponse built in readData; the -1 branch
     * there clears both to empty strings.
     */
    private var key = ""
    private var value: String = ""
    /**
     * Shared result text written by parseConfirmResponse, parseFail and the timeout branches, and
     * read by the listener call that follows in the same handler, which is why each parse has to
     * precede its notification.
     */
    internal var message = ""
    /**
     * Outcome of the last parse: 200 when parseConfirmResponse found a message, the HTTP code when
     * parseFail did, -1 when either could not read the JSON; readData turns it into the success
     * flag.
     */
    private var returnCode = 200
    /**
     * URL and JSON body saved before refresh is started for an expired token, since refresh itself
     * receives only the email and the request type.
     */
    internal var localUrl: String = ""
    internal var localParameters = ""

    /**
     * Token refresh endpoint, built from Config.root applied to the base address plus the auth
     * token path; read only by refresh.
     */
    private val REFRESH_URL = Config.root("https://api.thermostat-cloud.example") + "/users/auth/token"

    /**
     * Timeout retry budget drawn down by both fetchOwnerDetails and forceLogout; neither method
     * sets it back, so timeouts in either flow spend from the same count.
     */
    var retryCount = 3
    /**
     * Sign-up timeout budget; addOwner sets it to the configured default, and readData2 compares
     * it with that default to tell a response that follows a retry from a first one.
     */
    var postCreateRetries = 3

    /**
     * Receives the outcome of the listener-based flows; it must be assigned before any entry is
     * called, because several methods read it as a default argument and handlers call it directly,
     * and reading a lateinit before assignment throws.
     */
    lateinit var accountListener: AccountListener

    /**
     * Singleton callbacks that readData also compares by identity to choose which poster and which
     * budget to use when a -1 arrives.
     */
    private val postConfirmPasswordCallback = AccountClientPostConfirmPasswordCallback()
    private val postResetRequestCallback = AccountClientPostResetRequestCallback()
    private val postConfirmCallback = AccountClientPostConfirmCallback()

    /**
     * Builds a fresh response handler per name update, carrying this client, the request URL and
     * body, both flags and a new BooleanRef holder.
     */
    private fun postOwnerNameHandler(client: AccountClient, url: String, parameters: String, nameFlag: Boolean, emailFlag: Boolean) =
        AccountClientPostOwnerNameCallback(Ref.BooleanRef(), client, url, parameters, nameFlag, emailFlag)

    /**
     * Builds a fresh refresh response handler carrying this client, the request type refresh was
     * called for, and an empty ObjectRef holder.
     */
    private fun refreshHandler(client: AccountClient, accountRequestType: AccountRequestType) =
        AccountClientRefreshCallback(Ref.ObjectRef(), client, accountRequestType)

    /**
     * Starts sign-up: resets the sign-up budget, serializes name, password and email with Gson and
     * posts them without an Authorization header; the result arrives through readData2 as
     * onAccountCreated.
     */
    fun addOwner(name: String?, email: String?, password: String?) {
        postCreateRetries = Domain.config.defaultRetries
        val url = "$root/users"
        val internalPassword = if (password!=null) password.replace("$","\$") else password
        val payload = AccountResponse(name,internalPassword,email)

        postCreate(Gson().toJson(payload).toString(),url)
    }


    /**
     * Posts the email and confirmation code without a token; readData reports through
     * postConfirmCallback, and a -1 re-posts while confirmAccountRetries lasts.
     */
    fun confirmAccount(email: String, confirmationCode: String) {
        confirmAccountRetries = Domain.config.defaultRetries
        val url = "$root/users/actions/confirmUser"
        val payload = Confirmation(email,confirmationCode)

        postConfirm(Gson().toJson(payload).toString(), url)
    }

    /**
     * Requests a password reset and, if the first reply's statusCode is not 200, retries once with
     * the email lowercased, first handing that lowercased address to the caller through
     * fixedEmail.
     */
    fun resetPassword(email: String, fixedEmail: (newEmail:String) -> Unit) {

        // Captured by the wrapper below so the lowercase retry is started at most once per call.
        var isSecondRequest = false;

        // Wrapper that forwards every event to accountListener unchanged except
        // onResetRequestSent, which it may intercept once.
        resetPassword_(email, object : AccountListener {
            override fun onAccountConfirmed(confirmationResponse: ConfirmationResponse) {
                accountListener.onAccountConfirmed(confirmationResponse)
            }

            override fun onAccountCreated(account: Account) {
                accountListener.onAccountCreated(account)
            }

            override fun onResetRequestSent(resetResponse: ConfirmationResponse) {
                // The retry is posted with accountListener itself, so its reply bypasses this
                // wrapper and reaches the caller whatever its status.
                if(isSecondRequest.not() && resetResponse.statusCode != 200){
                    isSecondRequest = true
                    val lowercaseEmail = email.lowercase()
                    fixedEmail(lowercaseEmail)
                    resetPassword_(lowercaseEmail,accountListener)
                }else{
                    accountListener.onResetRequestSent(resetResponse)
                }
            }

            override fun onConfirmPasswordReset(confirmPasswordResetResponse: ConfirmationResponse) {
                accountListener.onConfirmPasswordReset(confirmPasswordResetResponse)
            }

            override fun onResendError(message: String, statusCode:Int) {
                accountListener.onResendError(message,statusCode)
            }

            override fun onPasswordUpdated(message:String, statusCode:Int) {
                accountListener.onPasswordUpdated(message,statusCode)
            }

            override fun onOwnerNameUpdated(message: String, statusCode: Int) {
                accountListener.onOwnerNameUpdated(message,statusCode)
            }

            override fun onOwnerDetailsRetrieved(successful: Boolean) {
                accountListener.onOwnerDetailsRetrieved(successful)
            }

            override fun onAccountDeleted(message: String) {
                accountListener.onAccountDeleted(message)
            }

            override fun onUnauthorized(auth: Boolean) {
                accountListener.onUnauthorized(auth)
            }
        })
    }

    /**
     * Resets the reset budget and posts the email; the listener passed in receives the readData
     * result, which lets resetPassword route the first reply through its wrapper.
     */
    fun resetPassword_(email: String, accountListener: AccountListener) {
        postResetRequestRetries = Domain.config.defaultRetries
        val url = "$root/users/actions/passwordReset"
        val payload = PasswordReset(email)

        postResetRequest(Gson().toJson(payload).toString(), url, accountListener )
    }

    /**
     * Posts the new password, code and email without a token; readData reports the outcome through
     * postConfirmPasswordCallback and retries timeouts on confirmPasswordRetries.
     */
    fun confirmPassword(password: String, confirmationCode: String, email: String) {
        confirmPasswordRetries = Domain.config.defaultRetries
        val url = "$root/users/actions/confirmPasswordReset"

        val internalPassword =  password.replace("$", "$");
        val payload = ConfirmResetPassword(internalPassword,confirmationCode,email)

        postConfirmPassword(Gson().toJson(payload).toString(), url )
    }

    /**
     * Asks for a new sign-up code and, on the first error, retries once with the email lowercased,
     * also storing that address in Domain.config.storedEmail and tempEmail.
     */
    fun resendCodeUserRegistration(email: String) {
        var isSecondRequest = false;

        resendCodeUserRegistration_(email,object: AccountListener {
            override fun onAccountConfirmed(confirmationResponse: ConfirmationResponse) {
                accountListener.onAccountConfirmed(confirmationResponse)
            }

            override fun onAccountCreated(account: Account) {
                accountListener.onAccountCreated(account)
            }

            override fun onResetRequestSent(resetResponse: ConfirmationResponse) {
                if(isSecondRequest.not() && resetResponse.statusCode != 200){
                    isSecondRequest = true
                    val lowercaseEmail = email.lowercase()
                    resendCodeUserRegistration_(lowercaseEmail,accountListener)
                }else{
                    accountListener.onResetRequestSent(resetResponse)
                }
            }

            override fun onConfirmPasswordReset(confirmPasswordResetResponse: ConfirmationResponse) {
                accountListener.onConfirmPasswordReset(confirmPasswordResetResponse)
            }

            // readData_ reports 400..500 replies and exhausted timeouts here; the first such error
            // starts the lowercase retry, whose own errors reach accountListener directly.
            override fun onResendError(message: String, statusCode:Int) {
                if(isSecondRequest.not()){
                    isSecondRequest = true
                    val lowercaseEmail = email.lowercase()
                    Domain.config.storedEmail = lowercaseEmail;
                    Domain.config.tempEmail = lowercaseEmail;
                    resendCodeUserRegistration_(lowercaseEmail,accountListener)
                }else{
                    accountListener.onResendError(message,statusCode)
                }
            }

            override fun onPasswordUpdated(message:String, statusCode:Int) {
                accountListener.onPasswordUpdated(message,statusCode)
            }

            override fun onOwnerNameUpdated(message: String, statusCode: Int) {
                accountListener.onOwnerNameUpdated(message,statusCode)
            }

            override fun onOwnerDetailsRetrieved(successful: Boolean) {
                accountListener.onOwnerDetailsRetrieved(successful)
            }

            override fun onAccountDeleted(message: String) {
                accountListener.onAccountDeleted(message)
            }

            override fun onUnauthorized(auth: Boolean) {
                accountListener.onUnauthorized(auth)
            }
        })

    }

    /**
     * Resets the registration budget and posts the email with changingPassword false, so readData_
     * draws on the registration budget for timeouts.
     */
    fun resendCodeUserRegistration_(email: String, accountListener_: AccountListener) {
        resendCodeUserRegistrationRetries = Domain.config.defaultRetries
        val url = "$root/users/actions/confirmUserResend"
        val payload = ConfirmUserResend(email)

        postConfirmUserResend(Gson().toJson(payload).toString(), url,false,accountListener_)
    }

    /**
     * Posts the email to the password reset endpoint through the resend path with changingPassword
     * true; readData_ handles the reply with accountListener as the listener.
     */
    fun resendCodeChangePassword(email: String) {
        resendCodeChangePasswordRetries = Domain.config.defaultRetries
        val url = "$root/users/actions/passwordReset"
        val payload = ConfirmUserResend(email)

        postConfirmUserResend(Gson().toJson(payload).toString(), url,true)
    }

    /**
     * Posts the current and new passwords with the bearer token or, when the token has expired,
     * stores URL and body and refreshes with UPDATEUSERPASSWORD instead of posting now.
     */
    fun updateUserPassword(currentPassword: String, newPassword: String) {
        updateUserPasswordRetries = Domain.config.defaultRetries
        val url = "$root/users/me/password"
        val internalCurrentPassword = currentPassword.replace("$", "$");
        val internalNewPassword = newPassword.replace("$", "$");
        val payload = UpdateUserPassword(internalCurrentPassword,internalNewPassword)
        val parameters = Gson().toJson(payload).toString()

        if(Domain.config.isAccessTokenExpired) {
            localUrl = url
            localParameters = parameters
            refresh(Domain.config.storedEmail, AccountRequestType.UPDATEUSERPASSWORD)
        } else {
            postUpdateUserPassword(parameters, url)
        }
    }

    /**
     * 2xx parses the owner details. 401 raises onUnauthorized. Other codes from 400 to 500
     * inclusive are logged and parsed. -1 is treated as a timeout and retried. Any other status
     * is reported to the listener as a failure.
     */
    fun fetchOwnerDetails() {
        // An expired token defers the whole fetch to refresh; nothing is sent and no listener is
        // called from this method on that path.
        if (Domain.config.isAccessTokenExpired) {
            refresh(Domain.config.storedEmail, AccountRequestType.FETCHOWNERDETAILS)
            return
        }

        var urlPath = "$root/users/me"
        val userToken = Domain.config.userToken

        urlPath.httpGet()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .header("Authorization" to "Bearer $userToken")
                .timeout(Domain.config.defaultTimeOut)
                .timeoutRead(Domain.config.defaultTimeOut)
                .response { _, resp, _ ->

                    val statusCode = resp.statusCode
                    val data = resp.data

                    // Example: 503 is above 500, so it takes the else branch and reports false.
                    when (statusCode) {
                        in 200..299 -> {
                            parseOwnerDetailsResponse(data)
                        }
                        in 400..500 -> {
                            if (statusCode == 401) {
                                accountListener.onUnauthorized(true)
                            } else {
                                (HashMap<String, String>().also { sendHashMapTracking ->
                                    sendHashMapTracking["TRACKING ISSUE:"] = "1109c"
                                    sendHashMapTracking["Status code - "] = statusCode.toString()
                                    sendHashMapTracking["Fetching owner details "] = "- Failed!"
                                    Analytics.logEvent("AC_ER_NETWORK", sendHashMapTracking)
                                })

                                parseFail(data, statusCode)
                            }

                        }
                        -1 -> {
                            (HashMap<String, String>().also { sendHashMapTracking ->
                                sendHashMapTracking["TRACKING ISSUE:"] = "1109b"
                                sendHashMapTracking["Fetching owner details "] = "- Failed!"
                                // Example: the first timeout with retryCount 3 drops it to 2 and
                                // records Retrying for the 1 time; once it reaches 0 the next
                                // timeout reports false.
                                if (retryCount > 0) {
                                    retryCount--
                                    Log.d("RETRY", "Fetch owner details")
                                    sendHashMapTracking["Retrying for the "] = "${(3 - retryCount)} time"
                                    fetchOwnerDetails()
                                } else {
                                    sendHashMapTracking["Retried 3 times. "] = "All Unsuccessful"
                                    accountListener.onOwnerDetailsRetrieved(false)
                                }
                                // The event is logged after the retry is started, since the
                                // recursive call only queues a new asynchronous request and
                                // returns.
                                Analytics.logEvent("AC_ER_ERROR", sendHashMapTracking)
                            })
                        }
                        else -> accountListener.onOwnerDetailsRetrieved(false)
                    }
                }
    }

    /**
     * Calls the forced logout endpoint and reports through detailsRetrieved: (true, server message
     * or empty) on 2xx, (false, Error) on 401, (false, timed out) once retryCount is spent. An
     * expired token stores the lambda in localForceLogout and refreshes with FORCELOGOUT instead.
     */
    fun forceLogout(detailsRetrieved: (Boolean,String) -> Unit) {
        if (Domain.config.isAccessTokenExpired) {
            localForceLogout = detailsRetrieved
            refresh(Domain.config.storedEmail, AccountRequestType.FORCELOGOUT)
            return
        }

        var urlPath = "$root/users/auth/forceLogout"
        val userToken = Domain.config.userToken

        urlPath.httpGet()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .header("Authorization" to "Bearer $userToken")
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .response { _, resp, _ ->

                val statusCode = resp.statusCode
                val data = resp.data

                when (statusCode) {
                    in 200..299 -> {
                        var message = ""
                        // A missing or malformed message still counts as success, with an empty
                        // message.
                        try {
                            message = Json(data.toString(Charsets.UTF_8)).obj().getString("message")
                            try {
                                Log.d(TAG, "message:" + message)
                            } catch (exception: Exception) {
                                Log.e(TAG, "message:...", exception)
                            }
                        } catch (exception: Exception) {
                            message = ""
                            Log.e(TAG, "message:...", exception)
                        }
                        detailsRetrieved(true,message)
                    }
                    in 400..500 -> {
                        if (statusCode == 401) {
                            detailsRetrieved(false,"Error")
                        } else {
                            (HashMap<String, String>().also { sendHashMapTracking ->
                                sendHashMapTracking["TRACKING ISSUE:"] = "1109c"
                                sendHashMapTracking["Status code - "] = statusCode.toString()
                                sendHashMapTracking["Fetching owner details "] = "- Failed!"
                                Analytics.logEvent("AC_ER_NETWORK", sendHashMapTracking)
                            })

                            parseFail(data, statusCode)
                        }

                    }
                    -1 -> {
                        (HashMap<String, String>().also { sendHashMapTracking ->
                            sendHashMapTracking["TRACKING ISSUE:"] = "1109b"
                            sendHashMapTracking["Fetching owner details "] = "- Failed!"
                            // Draws on the same retryCount as fetchOwnerDetails and calls itself
                            // again with the same lambda.
                            if (retryCount > 0) {
                                retryCount--
                                Log.d("RETRY", "Fetch owner details")
                                sendHashMapTracking["Retrying for the "] = "${(3 - retryCount)} time"
                                forceLogout(detailsRetrieved)
                            } else {
                                sendHashMapTracking["Retried 3 times. "] = "All Unsuccessful"
                                detailsRetrieved(false, "timed out")
                            }
                            Analytics.logEvent("AC_ER_ERROR", sendHashMapTracking)
                        })
                    }
                }
            }
    }


    /**
     * Updates the owner's name, email or both. The email body is prepared up front into
     * localExtras because postOwnerName reads it from there when nameFlag is false.
     */
    fun editOwnerName(name: String, email: String, password: String, nameFlag: Boolean, emailFlag: Boolean) {
        postOwnerNameRetries = Domain.config.defaultRetries
        postUpdateUserEmailRetries = Domain.config.defaultRetries
        val url = "$root/users/me"
        val payload = UpdateUser(name)
        val parameters = Gson().toJson(payload).toString()


        //Prepare parameters in case we need to make a post request to UpdateUserEmail
        val internalPassword =  password.replace("$", "$");
        val payload2 = UpdateUserEmail(email,internalPassword)
        localExtras = Gson().toJson(payload2).toString()

        // Flags are copied to fields before the expired-token branch, so they remain on the client
        // while refresh with EDITOWNERNAME runs.
        localNameFlag = nameFlag
        localEmailFlag = emailFlag
        if(Domain.config.isAccessTokenExpired) {
            localUrl = url
            localParameters = parameters
            refresh(Domain.config.storedEmail, AccountRequestType.EDITOWNERNAME)
        } else {
            postOwnerName(parameters,url,nameFlag,emailFlag)
        }
    }

    /**
     * With nameFlag false the PUT is skipped and only the email change is posted to
     * /users/me/email; otherwise the name is PUT to url and the reply goes to the handler built by
     * postOwnerNameHandler.
     */
    internal fun postOwnerName(parameters: String, url: String, nameFlag: Boolean,emailFlag: Boolean) {
        if(!nameFlag){
            val url2 = "$root/users/me/email"
            postUpdateUserEmail(localExtras, url2,nameFlag)
        }else{
            val userToken = Domain.config.userToken
            url.httpPut()
                    .header("Content-Type" to "application/json")
                    .header("Accept" to "application/json")
                    .header("Authorization" to "Bearer $userToken")
                    .timeout(Domain.config.defaultTimeOut)
                    .timeoutRead(Domain.config.defaultTimeOut)
                    .body(parameters)
                    .response(postOwnerNameHandler(this, url,parameters,nameFlag,emailFlag))
        }
    }

    /**
     * Posts the email change with the bearer token and no explicit timeouts; 2xx and 400..500
     * bodies are parsed into message before the shared notification below.
     */
    internal fun postUpdateUserEmail(parameters: String, url: String,nameFlag: Boolean) {
            val userToken = Domain.config.userToken
            url.httpPost()
                    .header("Content-Type" to "application/json")
                    .header("Accept" to "application/json")
                    .header("Authorization" to "Bearer $userToken")
                    .body(parameters)
                    .response { req, res, result ->

                        val statusCode = res.statusCode
                        val data = res.data

                        when (statusCode) {
                            in 200..299 -> {
                                parseConfirmResponse(data)
                            }
                            in 400..500 -> {
                                if (statusCode == 401) {
                                    accountListener.onUnauthorized(true)
                                } else {
                                    parseFail(data, statusCode)
                                }
                            }
                            -1 -> {
                                // A -1 with budget left re-posts, through refresh with
                                // UPDATEUSEREMAIL if the token has expired, and returns so this
                                // attempt sends no notification. Example: with the >= 0 test a
                                // budget of 3 counts 3, 2, 1, 0, so four re-posts happen before
                                // timed out.
                                if(postUpdateUserEmailRetries>=0) {
                                    postUpdateUserEmailRetries--
                                    if(Domain.config.isAccessTokenExpired) {
                                        localExtras = parameters
                                        localNameFlag = nameFlag
                                        localUrl = url
                                        refresh(Domain.config.storedEmail, AccountRequestType.UPDATEUSEREMAIL)
                                    }else {
                                        postUpdateUserEmail(parameters, url,nameFlag)
                                    }
                                    return@response
                                }else{
                                    // message is set so the notification below reports the
                                    // timeout, with statusCode still -1.
                                    message = "timed out"
                                }
                            }
                        }

                        // This callback fires once per request, after its last response. The
                        // " name email" or " email" suffix tells it whether a name update came
                        // before the email update.
                        if(nameFlag) {
                            accountListener.onOwnerNameUpdated(message + " name email", statusCode)
                        }else{
                            accountListener.onOwnerNameUpdated(message + " email", statusCode)
                        }

                    }
    }

    /**
     * onPasswordUpdated fires after every response, except a -1 that starts a retry. With > 0,
     * a budget of 3 allows three retries.
     */
    internal fun postUpdateUserPassword(parameters: String, url: String) {
        val userToken = Domain.config.userToken
        url.httpPost()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .header("Authorization" to "Bearer $userToken")
                .timeout(Domain.config.defaultTimeOut)
                .timeoutRead(Domain.config.defaultTimeOut)
                .body(parameters)
                .response() { req, res, result ->

                    val statusCode = res.statusCode
                    val data = res.data

                    when (statusCode) {
                        in 200..299 -> {
                            parseConfirmResponse(data)
                        }
                        in 400..500 -> {
                            if(statusCode ==401) {
                                accountListener.onUnauthorized(true)
                            } else {
                                parseFail(data, statusCode)
                            }
                        }
                        -1 -> {
                            if(updateUserPasswordRetries>0) {
                                // If the token has expired by retry time, the retry goes through
                                // refresh, with URL and body saved first.
                                updateUserPasswordRetries--
                                if(Domain.config.isAccessTokenExpired) {
                                    localUrl = url
                                    localParameters = parameters
                                    refresh(Domain.config.storedEmail, AccountRequestType.UPDATEUSERPASSWORD)
                                }else{
                                    postUpdateUserPassword(parameters,url)
                                }
                                return@response
                            }else{
                                // Exhausted timeouts clear message, so the listener receives empty
                                // text with status -1.
                                message = ""
                            }
                        }
                    }
                    accountListener.onPasswordUpdated(message,statusCode)
                }
    }

    /**
     * Generic Gson serialization of any payload to its JSON string.
     */
    fun <T> getParameters(params: T): String {
        return Gson().toJson(params).toString()
    }

    /**
     * Posts a resend body without a token; the listener default is read when the call is made, so
     * accountListener must already be set.
     */
    private fun postConfirmUserResend(parameters: String, url: String,changingPassword:Boolean = false, accountListener_:AccountListener = accountListener) {


        url.httpPost()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .timeout(Domain.config.defaultTimeOut)
                .timeoutRead(Domain.config.defaultTimeOut)
                .body(parameters)
                .response { req, res, result ->
                    val statusCode = res.statusCode
                    readData_(parameters,url,changingPassword,statusCode,res,accountListener_)
                }
    }

    /**
     * Handles resend replies on the main thread: 2xx parses into message, 400..500 parses and then
     * raises onResendError on the passed listener, and -1 re-posts while a budget lasts.
     */
    fun readData_(
        parameters: String,
        url: String,
        changingPassword:Boolean = false,
        statusCode:Int,
        res_: Response,
        accountListener_:AccountListener = accountListener)
    {

        Observable.create<ByteArray> { e -> e.onNext(res_.data) }
            .subscribeOn(Schedulers.io()) // e -> e.onNext(...) will be executed on this thread
            .observeOn(AndroidSchedulers.mainThread()) // Override the thread for the rest of implementations
            .subscribe( { // onNext
                val data = it
                Log.d("STATUS_CODE", "$statusCode")

                when (statusCode) {
                    in 200..299 -> {
                        parseConfirmResponse(data)
                    }
                    in 400..500 -> {
                        parseFail(data, statusCode)
                        accountListener_.onResendError(message,statusCode)
                    }
                    -1->{
                        // The change-password budget is tried first only when changingPassword is
                        // true; otherwise, or once it is spent, the registration budget is drawn.
                        // Example: changingPassword true, change budget 0, registration budget 2
                        // still re-posts and leaves the latter at 1.
                        if(resendCodeChangePasswordRetries > 0 && changingPassword) {
                            resendCodeChangePasswordRetries--
                            postConfirmUserResend(parameters, url,changingPassword)
                        }else if(resendCodeUserRegistrationRetries > 0){
                            resendCodeUserRegistrationRetries--
                            postConfirmUserResend(parameters, url, changingPassword)
                        }else{
                            // Both budgets spent: the listener gets timed out with status -1.
                            message = "timed out"
                            accountListener_.onResendError(message,statusCode)
                        }
                    }

                }
            }, {
                Log.e(TAG,"readData:",it)
            })
    }

    /**
     * Posts a JSON body without a token and hands the raw Fuel request, response and result to the
     * caller's handler, which owns all status handling.
     */
    fun prepHttpPost(parameters: String, url: String,handler: (req: Request, res: Response, result: Result<ByteArray,FuelError>)-> Unit){


        url.httpPost()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .body(parameters)
            .response (handler)
    }

    /**
     * Posts without a token; readData uses postConfirmPasswordCallback both to notify and to find
     * the confirm-password budget on timeout.
     */
    private fun postConfirmPassword(parameters: String, url: String) {

        url.httpPost()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .timeout(Domain.config.defaultTimeOut)
                .timeoutRead(Domain.config.defaultTimeOut)
                .body(parameters)
                .response() { req, res, result ->
                    val statusCode = res.statusCode
                    readData(parameters,url,statusCode,res,accountListener,postConfirmPasswordCallback)
                }
    }

    /**
     * Shared result step for reset, confirm and confirm-password posts. It moves to the main
     * thread, parses by status, and builds a ConfirmationResponse from the message, key and value
     * fields, with success true only for a 2xx whose body parsed (returnCode 200).
     */
    fun readData(
        parameters: String,
        url: String,
        statusCode: Int,
        res: Response,
        accountListener_:AccountListener = accountListener,
        callback: (AccountListener, ConfirmationResponse) -> Unit )
    {

        Observable.create<ByteArray> { e -> e.onNext(res.data) }
            .subscribeOn(Schedulers.io()) // e -> e.onNext(...) will be executed on this thread
            .observeOn(AndroidSchedulers.mainThread()) // Override the thread for the rest of implementations
            .subscribe( { // onNext
                var success = false
                var retrying = false
                val data = it
                // Statuses above 500, such as 503, match no branch: no parse runs, and the
                // callback still fires with success false and the message field as it stands.
                when (statusCode) {

                    in 200..299 -> {
                        parseConfirmResponse(data)
                        // Example: 204 with an empty body makes parseConfirmResponse fail and set
                        // returnCode -1, so success is false despite the 2xx.
                        success = returnCode == 200
                    }
                    in 400..500 -> {
                        parseFail(data, statusCode)
                    }
                    -1->{
                        // A -1 is retried through the poster that matches the callback, using that
                        // flow's budget. No callback fires for an attempt that started a retry.
                        if(callback === postResetRequestCallback && postResetRequestRetries > 0) {
                            postResetRequestRetries--
                            retrying = true
                            postResetRequest(parameters, url, accountListener_)
                        }else if(callback === postConfirmCallback && confirmAccountRetries > 0) {
                            confirmAccountRetries--
                            retrying = true
                            postConfirm(parameters, url, accountListener_)
                        }else if(callback === postConfirmPasswordCallback && confirmPasswordRetries > 0) {
                            confirmPasswordRetries--
                            retrying = true
                            postConfirmPassword(parameters, url)
                        }else{
                            // Exhausted budget: the response goes out with empty text, key and
                            // value, status -1 and success false.
                            message = ""
                            key = ""
                            value = ""
                        }
                    }
                }

                // Invoked once per response whatever the status, except a -1 that has started a
                // retry.
                if (!retrying) callback.invoke(accountListener_,ConfirmationResponse(message, key,value,success,statusCode))
            }, {
                Log.e(TAG,"readData:",it)
            })

    }

    /**
     * Posts the reset body without Authorization; the listener argument lets resetPassword receive
     * the reply through its wrapper.
     */
    private fun postResetRequest(parameters: String, url: String,accountListener_: AccountListener = accountListener) {
        val userToken = Domain.config.userToken
        url.httpPost()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .timeout(Domain.config.defaultTimeOut)
                .timeoutRead(Domain.config.defaultTimeOut)
                .body(parameters)
                .response { req, res, result ->
                    val statusCode = res.statusCode
                    readData(parameters,url,statusCode,res,accountListener_,postResetRequestCallback)
                }
    }

    /**
     * Posts the confirmation body; readData notifies the passed listener through
     * postConfirmCallback.
     */
    private fun postConfirm(parameters: String, url: String,accountListener_2: AccountListener = accountListener) {
        url.httpPost()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .timeout(Domain.config.defaultTimeOut)
                .timeoutRead(Domain.config.defaultTimeOut)
                .body(parameters)
                .response() { req, res, result ->
                    val statusCode = res.statusCode
                    readData(parameters,url,statusCode,res,accountListener_2,postConfirmCallback)
                }
    }

    /**
     * On success message becomes the server text and returnCode 200; any parse error, such as a
     * non-JSON body or no message key, stores the exception text and -1.
     */
    internal fun parseConfirmResponse(data: ByteArray) {
        try {
            val jsonObject: JSONObject = Json(data.toString(Charsets.UTF_8)).obj()
            val temp = jsonObject.getString("message")
            message = temp
            returnCode = 200
        } catch (exception: Exception) {
            message = exception.toString()
            returnCode = -1

        }
    }

    /**
     * Like parseConfirmResponse but keeps the HTTP code when the body has a message; for example,
     * 404 with a message gives returnCode 404.
     */
    internal fun parseFail(data: ByteArray, statusCode: Int) {
        try {
            val jsonObject: JSONObject = Json(data.toString(Charsets.UTF_8)).obj()
            val temp = jsonObject.getString("message")
            message = temp
            returnCode = statusCode

        } catch (exception: Exception) {
            message = exception.toString()
            returnCode = -1
        }
    }

    private fun parseFailPasswordRequest(data: ByteArray, statusCode: Int) {
        try {
            val jsonObject: JSONObject = Json(data.toString(Charsets.UTF_8)).obj()
            message = jsonObject.getString("message")
            returnCode = statusCode

        } catch (exception: Exception) {
            message = exception.toString()
            returnCode = -1
        }
    }

    /**
     * Sign-up result step on the main thread: logs an analytics event when the response follows a
     * retry, then fills mAccount by status and calls onAccountCreated once per final response.
     */
    fun readData2(parameters: String, url: String, statusCode: Int, res_: Response)  {

        Observable.create<ByteArray> { e -> e.onNext(res_.data) }
            .subscribeOn(Schedulers.io()) // e -> e.onNext(...) will be executed on this thread
            .observeOn(AndroidSchedulers.mainThread()) // Override the thread for the rest of implementations
            .subscribe( { // onNext
                val data = it

                // postCreateRetries differs from the default only after at least one retry.
                // Example: default 3 and one retry leave 2, so the event records 3 - 2 = 1.
                if (this.postCreateRetries != Domain.config.defaultRetries) {
                    val hashMap: HashMap<String, String> = HashMap()
                    hashMap["statusCode"] = "$statusCode"
                    hashMap["postCreateRetries"] = "${3 - this.postCreateRetries}"
                    Analytics.logEvent("ISSUE1334a", hashMap)
                }

                when (statusCode) {
                    in 200..299 -> {
                        val email = parseCreateResponse(data)
                        mAccount = Account(
                            "",
                            "",
                            "",
                            email,
                            "",
                            "",
                            200
                        )
                    }
                    in 400..500 -> {
                        // 400..500 keep the server message and put the HTTP code in the status
                        // field, so callers can tell a 409 from a 200 by status alone.
                        val email = parseCreateResponse(data)
                        mAccount = Account(
                            "",
                            "",
                            "",
                            email,
                            "",
                            "",
                            statusCode
                        )
                    }
                    else -> {
                        // Any status outside 2xx and 400..500 lands here. A -1 with budget left
                        // starts another postCreate, and onAccountCreated waits for its result.
                        if (statusCode == -1 && postCreateRetries > 0) {
                            postCreateRetries--
                            postCreate(parameters, url)
                            return@subscribe
                        }
                        // No retry left, or a status such as 503: the account carries the current
                        // message field rather than this body, with status -1.
                        mAccount = Account(
                            "",
                            "",
                            "",
                            message,
                            "",
                            "",
                            -1
                        )
                    }
                }
                accountListener.onAccountCreated(mAccount)
            }, {
                Log.e(TAG,"readData:",it)
            })
    }

    /**
     * Posts the sign-up body without a token; every reply, timeouts included, goes through
     * readData2.
     */
    private fun postCreate(parameters: String, url: String) {
        url.httpPost()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .timeout(Domain.config.defaultTimeOut)
                .timeoutRead(Domain.config.defaultTimeOut)
                .body(parameters)
                .response { req, res, result ->
                    val statusCode = res.statusCode
                    readData2(parameters,url,statusCode,res)
                }
    }

    /**
     * Returns the message value, or the exception text when the body is not JSON or lacks message;
     * it does not throw.
     */
    private fun parseCreateResponse(data: ByteArray): String {
        var returnVal: String = ""
        try {
            val jsonObject: JSONObject = Json(data.toString(Charsets.UTF_8)).obj()
            returnVal = jsonObject.getString("message")
            returnVal = jsonObject.getString("message")

        } catch (exception: Exception) {
            returnVal = exception.toString()

        }
        return returnVal
    }

    /**
     * Succeeds only when the body has both email and name and neither is empty; only then are they
     * stored in Domain.config. Exactly one onOwnerDetailsRetrieved call follows, true or false.
     */
    private fun parseOwnerDetailsResponse(data: ByteArray) {
        var success = false
        try {
            val jsonObject: JSONObject = Json(data.toString(Charsets.UTF_8)).obj()
            val storedEmail = jsonObject.getString("email")
            val storedName = jsonObject.getString("name")

            if (!TextUtils.isEmpty(storedName) && !TextUtils.isEmpty(storedEmail)) {
                success = true
                Domain.config.let {
                    it.storedEmail = storedEmail
                    it.storedName = storedName
                }
            }

        } catch (exception: Exception) {
            exception.toString()
        }
        accountListener.onOwnerDetailsRetrieved(success)
    }

    /**
     * Posts the stored refresh token with the given email to REFRESH_URL, without timeouts or
     * Authorization, and hands the reply to a handler built for the given request type.
     */
    fun refresh(email: String, accountRequestType: AccountRequestType) {
        val refreshToken = Domain.config.refreshToken
        val payload = Refresh(email,refreshToken)
        val parameters = Gson().toJson(payload).toString()

        REFRESH_URL
                .httpPost()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .body(parameters)
                .response(refreshHandler(this,accountRequestType))
    }



    /**
     * Builds a LoginResponse from a token body. Expiry is now plus accessTokenExpiresIn seconds,
     * e.g. 3600 gives now + 3600000 ms, with the multiply done in Int before adding the Long
     * clock. refreshToken is read only when the stored token has expired and the key exists, else
     * empty. Any missing key yields -1 with the exception text.
     */
    internal fun handle200(data: ByteArray): LoginResponse {
        return try {
            var tempResponse: LoginResponse
            val jsonObject: JSONObject = Json(data.toString(Charsets.UTF_8)).obj()

            val accessToken = jsonObject.getString("accessToken")
            val expires = jsonObject.getInt("accessTokenExpiresIn")
            val expireTime = (expires * 1000) + System.currentTimeMillis()//long
            val refreshToken = if (Domain.config.isAccessTokenExpired && jsonObject.has("refreshToken")) jsonObject.getString("refreshToken") else ""
            val tokenType = jsonObject.getString("tokenType")
            tempResponse  = LoginResponse(accessToken,expireTime, refreshToken, tokenType, 200, "")

            tempResponse
        } catch (exception: Exception) {
            var tempResponse: LoginResponse = LoginResponse("",0L,"","",-1,exception.toString())
            tempResponse
        }
    }

    /**
     * Turns an error body into a LoginResponse with empty tokens, zero expiry, the HTTP code and
     * the server message; an unreadable body yields -1 and the exception text.
     */
    internal fun handleNot200(data: ByteArray, statusCode: Int): LoginResponse {

        return try {
            var tempResponse: LoginResponse
            val jsonObject: JSONObject = Json(data.toString(Charsets.UTF_8)).obj()
            val message = jsonObject.getString("message")

            tempResponse  = LoginResponse("",0L,"","",statusCode,message)

            tempResponse
        } catch (exception: Exception) {
            var tempResponse: LoginResponse = LoginResponse("",0L,"","",-1,exception.toString())
            tempResponse
        }
    }

    /**
     * Deletes the account with the email in the body or, when the token has expired, saves URL and
     * body and refreshes with DELETEACCOUNT.
     */
    fun deleteAccount(email: String) {
        val url = "$root/users/me"
        val parameters = Gson().toJson(DeleteAccount(email)).toString()
        if(Domain.config.isAccessTokenExpired) {
            localUrl = url
            localParameters = parameters
            refresh(Domain.config.storedEmail, AccountRequestType.DELETEACCOUNT)
        } else {
            deleteAccountRequest(url)
        }
    }


    /**
     * Sends DELETE with the bearer token and an empty body; every reply, whatever its status, is
     * reported through onAccountDeleted with the message text, or the exception text if the body
     * has none.
     */
    internal fun deleteAccountRequest(url: String) {
        val userToken = Domain.config.userToken
        Log.d("URL",url)
        url.httpDelete()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .header("Authorization" to "Bearer $userToken")
                .body("")
                .response { request, response, result ->
                    val statusCode = response.statusCode
                    val data = response.data

                    val returnVal = parseCreateResponse(data)
                    accountListener.onAccountDeleted(returnVal)
                }
    }

    /**
     * Per-flow timeout budgets; each starts at 3 and is set to Domain.config.defaultRetries by the
     * entry method that starts its flow.
     */
    var postResetRequestRetries = 3
    var confirmAccountRetries = 3
    var confirmPasswordRetries = 3
    var resendCodeUserRegistrationRetries = 3
    var resendCodeChangePasswordRetries = 3
    var updateUserPasswordRetries = 3
    /**
     * Prepared UpdateUserEmail JSON; editOwnerName fills it and postOwnerName sends it when
     * nameFlag is false.
     */
    var localExtras: String = ""
    /**
     * Holds the forceLogout callback saved when the token had expired; defaults to a no-op.
     */
    var localForceLogout: (Boolean, String) -> Unit = { _, _ -> }
    /**
     * Both this and postUpdateUserEmailRetries are reset by editOwnerName; the latter limits email
     * update re-posts on -1.
     */
    var postOwnerNameRetries = 3
    private var postUpdateUserEmailRetries = 3

    companion object {
        const val TAG = "AccountClient"
    }
}
