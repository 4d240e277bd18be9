/*
 * Wraps DodGraphqlApi to register the device for push notifications and to fetch a customer's
 * invitation code and dealer info, handing results to optional callbacks. checkRegForPush first
 * gets the FCM token. If the stored config flag shows no registration yet, it sends the device
 * info, and on success it goes on to checkInvitationCode. That method fetches the code and, when
 * the code is not blank, asks for the V0 dealer info. getInvitedCustomerDealerInfo is a separate
 * path keyed by the stored user token, and every response goes through hasErrors before its data
 * is stored in the fields.
 */
package com.lorravan.daikinonehome.presentation.fcm

import android.content.Context
import android.util.Log
import com.amazonaws.amplify.generated.graphql.GetInvitedCustomerDealerInfoQuery
import com.amazonaws.amplify.generated.graphql.GetInvitedCustomerDealerInfoV2Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.dodgraphql.DodGraphqlApi
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.presentation.util.Utils
import com.google.firebase.messaging.FirebaseMessaging
import type.MobileDeviceType

/**
 * The constructor is private, so instances come only from the companion's init.
 */
class DodGraphQl private constructor(ctx: Context) {
    lateinit var ctx: Context
    var dodApi: DodGraphqlApi
    var code:String? = null
    /**
     * Holds the latest V2 result; each successful call overwrites it, even with null.
     */
    var invitedCustomerDealerInfo: GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2? = null
    var invitedCustomerDealerInfoV0: GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo? = null

    init {
        this.ctx = ctx
        dodApi = DodGraphqlApi.instance(ctx)
    }

    // Fetches the current FCM token and hands it to fcbToken once the task is complete.
    private fun fcm(fcbToken: (String) -> (Unit)) {
        // If the task fails, fcbToken is never called, so a caller of checkRegForPush gets neither
        // data nor errorMessage.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result.toString()
                Log.i(TAG, "newToken:$token")
                token.let { fcbToken(it) }
            }
        }
    }

    fun checkRegForPush(
        data: ((GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo?)-> (Unit))?,
        errorMessage: ((String)-> (Unit))?
    ) {
        fcm {_fcbToken->
            if (Domain.config.isPushRegistered) {
                checkInvitationCode(data, errorMessage)
            } else dodApi.clearCaches().apply {
                val emailAddress = Domain.config.getStoredEmail()
                val deviceId = Utils.getDeviceId(ctx)
                dodApi.sendCustomerDeviceInfo(
                    emailAddress,
                    deviceId,
                    _fcbToken,
                    MobileDeviceType.android
                ) { r, e ->
                    Log.d(TAG, "sendCustomerDeviceInfo r:$r e:$e")
                    // hasErrors has already passed the message to errorMessage, so returning here
                    // stops any further callback.
                    if (hasErrors(e, r, errorMessage)) return@sendCustomerDeviceInfo
                    r?.data()?.let {
                        // The flag takes the server's boolean as it is, so false leaves the device
                        // unregistered and the next call sends the device info again.
                        Domain.config.isPushRegistered = it.sendCustomerDeviceInfo()
                        if (it.sendCustomerDeviceInfo()) {
                            checkInvitationCode(data, errorMessage)
                        }
                    } ?: data?.invoke(null)
                }
            }
        }
    }

    fun checkInvitationCode(
        data: ((GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo?)-> (Unit))?,
        errorMessage: ((String)-> (Unit))?
    ) {
        dodApi.clearCaches().apply {
            val email = Domain.config.getStoredEmail()
            dodApi.getCustomerInvitationCode(email) { r, e ->
                Log.d(TAG, "getCustomerInvitationCode r:$r e:$e")
                if (hasErrors(e, r, errorMessage)) return@getCustomerInvitationCode
                r?.data()?.let {
                    // The field is overwritten even when the server returns no code.
                    code = it.customerInvitationCode
                    code?.let {
                        // A null or blank code ends the chain without calling data or
                        // errorMessage.
                        if (it.isNotBlank()) {
                            getInvitedCustomerDealerInfoV0(email, it, errorMessage, data)
                        }
                    }
                }
            }
        }
    }

    fun getInvitedCustomerDealerInfoV0(
        email: String,
        customerInvitationCode: String,
        errorMessage: ((String)-> (Unit))?,
        data: ((GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo?)-> (Unit))?
    ) {
        dodApi.getInvitedCustomerDealerInfo(
            email,
            customerInvitationCode
        ) { r, e ->
            if (hasErrors(e, r, errorMessage)) return@getInvitedCustomerDealerInfo
            Log.d(TAG, "getCustomerInvitationCode r:$r e:$e")
            invitedCustomerDealerInfoV0 = r?.data()?.invitedCustomerDealerInfo
            data?.invoke(invitedCustomerDealerInfoV0)
        }
    }

    fun getInvitedCustomerDealerInfo(
        errorMessage: ((String) -> (Unit))?,
        data: ((GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2?) -> (Unit))?
    ) {
        val userToken = Domain.config.getUserToken()
        dodApi.getInvitedCustomerDealerInfoV2(userToken) { response, e ->
            if (hasErrors(e, response, errorMessage)) return@getInvitedCustomerDealerInfoV2
            Log.d(TAG, "getCustomerInvitationCode r:$response e:$e")
            invitedCustomerDealerInfo = response?.data()?.invitedCustomerDealerInfoV2
            data?.invoke(invitedCustomerDealerInfo)
        }
    }

    private fun <T>  hasErrors(
        e: ApolloException?,
        r: Response<T>?,
        errorMessage: ((String) -> Unit)?
    ): Boolean {
        // Any transport exception is shown as the same localized expired-invitation message,
        // whatever its cause.
        if (e != null) {
            errorMessage?.invoke(ctx.getString(R.string.error_invitation_link_expired))
            return true
        }

        // A null response with a null exception counts as no error, so the caller goes on and sees
        // null data.
        r?.let { response->
            if (response.hasErrors()) {
                // Each GraphQL error that has a message is passed on by itself, so errorMessage
                // may fire several times for one response.
                response.errors().forEach { error ->
                    error.message()?.let {
                        errorMessage?.invoke(it)
                    }
                }
                return true
            }
        }

        return false
    }

    companion object {
        const val TAG = "DodGraphQl"

        private var API: DodGraphQl? = null

        /**
         * Creates the shared instance on the first call; later calls return it and ignore their
         * ctx, so the first context is kept.
         */
        fun init(ctx: Context) : DodGraphQl {
            if (API == null) {
                API = DodGraphQl(ctx)
            }
            return API!!
        }
    }
}
