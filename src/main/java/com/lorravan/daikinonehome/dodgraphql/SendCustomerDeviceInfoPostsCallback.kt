/*
 * Adapts the result of the device-info mutation to a two-argument lambda and delivers (response,
 * null) or (null, exception) on the UI thread.
 */
package com.lorravan.daikinonehome.dodgraphql

import android.util.Log
import com.amazonaws.amplify.generated.graphql.SendCustomerDeviceInfoMutation
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class SendCustomerDeviceInfoPostsCallback(
    private val callback: (Response<SendCustomerDeviceInfoMutation.Data>?, ApolloException?) -> Unit)
    : GraphQLCall.Callback<SendCustomerDeviceInfoMutation.Data> () {

    override fun onResponse(response: Response<SendCustomerDeviceInfoMutation.Data>) {
        // The Response is logged in its string form before the lambda receives it, within the same
        // run on the UI thread.
        ThreadUtils.runOnUiThread {
            Log.d(DodGraphqlApi.TAG, "onResponse->" + response)
            callback(response, null)
        }
    }

    override fun onFailure(e: ApolloException) {
        // Failures are logged together with their stack trace.
        ThreadUtils.runOnUiThread {
            Log.e(DodGraphqlApi.TAG, "onFailure", e)
            callback(null, e)
        }
    }
}
