/*
 * Adapts the token-based dealer-info query to a two-argument lambda. A completed response arrives
 * as (response, null), and a transport or parse failure arrives as (null, exception).
 */
package com.lorravan.daikinonehome.dodgraphql

import android.util.Log
import com.amazonaws.amplify.generated.graphql.GetInvitedCustomerDealerInfoV2Query
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class GetInvitedCustomerDealerInfoV2PostsCallback(
    private val callback: (Response<GetInvitedCustomerDealerInfoV2Query.Data>?, ApolloException?) -> Unit)
    : GraphQLCall.Callback<GetInvitedCustomerDealerInfoV2Query.Data> () {

    override fun onResponse(response: Response<GetInvitedCustomerDealerInfoV2Query.Data>) {
        // The hop to the UI thread comes first, so logging and then the lambda both run there, in
        // that order.
        ThreadUtils.runOnUiThread {
            Log.d(DodGraphqlApi.TAG, "onResponse->" + response)
            callback(response, null)
        }
    }

    override fun onFailure(e: ApolloException) {
        ThreadUtils.runOnUiThread {
            Log.e(DodGraphqlApi.TAG, "onFailure", e)
            callback(null, e)
        }
    }
}
