/*
 * Adapts the older dealer-info query, keyed by e-mail and invitation code, to a two-argument
 * lambda that receives (response, null) or (null, exception).
 */
package com.lorravan.daikinonehome.dodgraphql

import android.util.Log
import com.amazonaws.amplify.generated.graphql.GetInvitedCustomerDealerInfoQuery
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class GetInvitedCustomerDealerInfoPostsCallback(
    private val callback: (Response<GetInvitedCustomerDealerInfoQuery.Data>?, ApolloException?) -> Unit)
    : GraphQLCall.Callback<GetInvitedCustomerDealerInfoQuery.Data> () {

    override fun onResponse(response: Response<GetInvitedCustomerDealerInfoQuery.Data>) {
        // Everything here, including the log line, runs on the UI thread, so the lambda may touch
        // views directly.
        ThreadUtils.runOnUiThread {
            Log.d(DodGraphqlApi.TAG, "onResponse->" + response)
            callback(response, null)
        }
    }

    override fun onFailure(e: ApolloException) {
        // A failure is reported the same way, with a null response.
        ThreadUtils.runOnUiThread {
            Log.e(DodGraphqlApi.TAG, "onFailure", e)
            callback(null, e)
        }
    }
}
