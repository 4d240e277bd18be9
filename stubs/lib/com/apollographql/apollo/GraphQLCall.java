// Stands in for com.apollographql.apollo.GraphQLCall of the AWS AppSync Android SDK runtime
// (aws-android-sdk-appsync), which is not served: only enqueue and its Callback.
package com.apollographql.apollo;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import javax.annotation.Nonnull;

public interface GraphQLCall<T> {
  void enqueue(Callback<T> callback);

  abstract class Callback<T> {
    public abstract void onResponse(@Nonnull Response<T> response);

    public abstract void onFailure(@Nonnull ApolloException e);
  }
}
