/*
 * Adapts the result of the customer-invitation-code query to a two-argument lambda. It passes
 * (response, null) on success or (null, exception) on failure.
 */
package com.lorravan.daikinonehome.dodgraphql

import android.util.Log
import com.amazonaws.amplify.generated.graphql.GetCustomerInvitationCodeQuery
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class GetCustomerInvitationCodePostsCallback(
    private val callback: (Response<GetCustomerInvitationCodeQuery.Data>?, ApolloException?) -> Unit)
    : GraphQLCall.Callback<GetCustomerInvitationCodeQuery.Data> () {

    override fun onResponse(response: Response<GetCustomerInvitationCodeQuery.Data>) {
        // Logging and the callback both run on the UI thread after the hop, so the log line
        // appears just before the lambda is invoked.
        ThreadUtils.runOnUiThread {
            Log.d(DodGraphqlApi.TAG, "onResponse->" + response)
            callback(response, null)
            response.data()?.getCustomerInvitationCode()
        }
    }

    override fun onFailure(e: ApolloException) {
        ThreadUtils.runOnUiThread {
            Log.e(DodGraphqlApi.TAG, "onFailure", e)
            callback(null, e)
        }
    }
}
