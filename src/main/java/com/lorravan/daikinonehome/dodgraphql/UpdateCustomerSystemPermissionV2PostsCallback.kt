/*
 * Adapts the result of the system-permission mutation to a two-argument lambda. The lambda
 * receives (response, null) on success or (null, exception) on failure, always on the UI thread.
 */
package com.lorravan.daikinonehome.dodgraphql

import android.util.Log
import com.amazonaws.amplify.generated.graphql.UpdateCustomerSystemPermissionV2Mutation
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

class UpdateCustomerSystemPermissionV2PostsCallback(
    private val callback: (Response<UpdateCustomerSystemPermissionV2Mutation.Data>?, ApolloException?) -> Unit)
    : GraphQLCall.Callback<UpdateCustomerSystemPermissionV2Mutation.Data> () {

    override fun onResponse(response: Response<UpdateCustomerSystemPermissionV2Mutation.Data>) {
        // The success log is written on the UI thread here, while onFailure below logs on the
        // calling thread before it posts the callback.
        ThreadUtils.runOnUiThread {
            Log.d(DodGraphqlApi.TAG, "onResponse->" + response)
            callback(response, null)
        }
    }

    override fun onFailure(e: ApolloException) {
        Log.e(DodGraphqlApi.TAG, "onFailure", e)
        ThreadUtils.runOnUiThread { callback(null, e) }
    }
}
