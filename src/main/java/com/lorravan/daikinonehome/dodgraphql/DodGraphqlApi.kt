/*
 * Wraps one AWS AppSync client, built on an OkHttp client with long timeouts and basic logging,
 * and offers one method per GraphQL operation. Each method wraps the caller's lambda in the
 * matching PostsCallback, builds the query or mutation from its arguments and enqueues it, then
 * returns at once. The result later reaches the lambda on the UI thread as either a response or an
 * exception. Callers get the shared instance through instance(), so every operation goes through
 * the same client and its caches.
 */
package com.lorravan.daikinonehome.dodgraphql

import android.content.Context
import com.amazonaws.amplify.generated.graphql.DeclineDealerInvitationV2Mutation
import com.amazonaws.amplify.generated.graphql.GetCustomerInvitationCodeQuery
import com.amazonaws.amplify.generated.graphql.GetInvitedCustomerDealerInfoQuery
import com.amazonaws.amplify.generated.graphql.GetInvitedCustomerDealerInfoV2Query
import com.amazonaws.amplify.generated.graphql.SendCustomerDeviceInfoMutation
import com.amazonaws.amplify.generated.graphql.UpdateCustomerSystemPermissionV2Mutation
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import type.CustomerLocationPermission
import type.MobileDeviceType
import java.util.concurrent.TimeUnit

class DodGraphqlApi(context: Context) {

    companion object {
        const val TAG = "DodGraphqlApi"
        /**
         * The value is in seconds and is applied separately to connect, read and write, so one
         * slow request can take longer than 120 seconds in total.
         */
        const val DEF_TIMEOUT = 120L

        private var API: DodGraphqlApi? = null

        /**
         * The first call creates and stores the instance, and later calls return it. Context
         * arguments after the first are ignored, so the client keeps the first context it was
         * given.
         */
        fun instance(context: Context): DodGraphqlApi {
            return API ?: run {
                API = DodGraphqlApi(context)
                return API as DodGraphqlApi
            }
        }
    }

    /**
     * This context is also passed to the AppSync builder and to AWSConfiguration when the client
     * is built. Reassigning it later does not rebuild the client.
     */
    var context: Context = context

    var logging: HttpLoggingInterceptor = HttpLoggingInterceptor()

    init {
        // request/response bodies carry access tokens and e-mails, so only request lines are logged
        logging.level = HttpLoggingInterceptor.Level.BASIC
    }

    /**
     * The client is built once during construction, after the init block, because Kotlin runs
     * initializers in declaration order. It shares the logging interceptor object, so a later
     * change to logging.level still takes effect.
     */
    val client: AWSAppSyncClient = run {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(DEF_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEF_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(DEF_TIMEOUT, TimeUnit.SECONDS)
        okHttpClient.addInterceptor(logging)
        // AWSConfiguration reads the app's AWS configuration from its resources, and the client
        // takes its endpoint and auth settings from there.
        AWSAppSyncClient.builder()
            .okHttpClient(okHttpClient.build())
            .context(context)
            .awsConfiguration(AWSConfiguration(context))
            .build()
    }


    fun sendCustomerDeviceInfo(email: String, device_id: String, device_token: String,
                               device_type: MobileDeviceType,
                        callback: (Response<SendCustomerDeviceInfoMutation.Data>?, ApolloException?) -> Unit) {
        // This wrapper shadows the lambda parameter of the same name. It logs the outcome and
        // forwards it to the UI thread.
        val callback =
            SendCustomerDeviceInfoPostsCallback(callback) as GraphQLCall.Callback<SendCustomerDeviceInfoMutation.Data>
        val mutation = SendCustomerDeviceInfoMutation.builder()
            .email(email)
            .device_id(device_id)
            .device_token(device_token)
            .device_type(device_type)
            .build()
        // enqueue runs the mutation in the background and returns immediately, so this method has
        // no result of its own.
        client.mutate(mutation).enqueue(callback)
    }

    fun clearCaches() {
        client.clearCaches()
    }

    fun getCustomerInvitationCode(email: String, callback: (Response<GetCustomerInvitationCodeQuery.Data>?, ApolloException?) -> Unit) {
        val callback = GetCustomerInvitationCodePostsCallback(callback) as GraphQLCall.Callback<GetCustomerInvitationCodeQuery.Data>
        val query = GetCustomerInvitationCodeQuery.builder()
            .email(email)
            .build()
        client.query(query).enqueue(callback)
    }

    /**
     * This version identifies the invitation by e-mail plus invitation code, whereas the V2 query
     * needs only an access token.
     */
    @Deprecated("see for v2")
    fun getInvitedCustomerDealerInfo(email: String, invitation_code: String,
                           callback: (Response<GetInvitedCustomerDealerInfoQuery.Data>?, ApolloException?) -> Unit) {
        val callback = GetInvitedCustomerDealerInfoPostsCallback(callback) as GraphQLCall.Callback<GetInvitedCustomerDealerInfoQuery.Data>
        val query = GetInvitedCustomerDealerInfoQuery.builder()
            .email(email)
            .invitation_code(invitation_code)
            .build()
        client.query(query).enqueue(callback)
    }

    fun getInvitedCustomerDealerInfoV2(access_token: String,
                                     callback: (Response<GetInvitedCustomerDealerInfoV2Query.Data>?, ApolloException?) -> Unit) {
        val callback = GetInvitedCustomerDealerInfoV2PostsCallback(callback) as GraphQLCall.Callback<GetInvitedCustomerDealerInfoV2Query.Data>
        val query = GetInvitedCustomerDealerInfoV2Query.builder()
            .access_token(access_token)
            .build()
        client.query(query).enqueue(callback)
    }

    fun updateCustomerSystemPermissionV2(access_token: String, locations: List<CustomerLocationPermission>,
                                         callback: (Response<UpdateCustomerSystemPermissionV2Mutation.Data>?, ApolloException?) -> Unit) {
        val callback = UpdateCustomerSystemPermissionV2PostsCallback(callback) as GraphQLCall.Callback<UpdateCustomerSystemPermissionV2Mutation.Data>
        val mutation = UpdateCustomerSystemPermissionV2Mutation.builder()
            .access_token(access_token)
            .locations(locations)
            .build()
        client.mutate(mutation).enqueue(callback)
    }

    fun declineDealerInvitationV2(access_token: String,
                                     callback: (Response<DeclineDealerInvitationV2Mutation.Data>?, ApolloException?) -> Unit) {
        val callback = DeclineDealerInvitationV2PostsCallback(callback) as GraphQLCall.Callback<DeclineDealerInvitationV2Mutation.Data>
        val mutation = DeclineDealerInvitationV2Mutation.builder()
            .access_token(access_token)
            .build()
        client.mutate(mutation).enqueue(callback)
    }
}
