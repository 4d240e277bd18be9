/*
 * Adapts the result of a decline-dealer-invitation mutation to a two-argument lambda. A response
 * arrives as (response, null) and a failure as (null, exception), and each is handed to the UI
 * thread.
 */
package com.lorravan.daikinonehome.dodgraphql

import android.util.Log
import com.amazonaws.amplify.generated.graphql.DeclineDealerInvitationV2Mutation
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class DeclineDealerInvitationV2PostsCallback(
    private val callback: (Response<DeclineDealerInvitationV2Mutation.Data>?, ApolloException?) -> Unit)
    : GraphQLCall.Callback<DeclineDealerInvitationV2Mutation.Data> () {

    override fun onResponse(response: Response<DeclineDealerInvitationV2Mutation.Data>) {
        // The log line is written on the calling thread before the hop to the UI thread, so it
        // always comes before the lambda runs.
        Log.d(DodGraphqlApi.TAG, "onResponse->" + response)
        ThreadUtils.runOnUiThread { callback(response, null) }
    }

    override fun onFailure(e: ApolloException) {
        Log.e(DodGraphqlApi.TAG, "onFailure", e)
        ThreadUtils.runOnUiThread { callback(null, e) }
    }
}
