// Stands in for com.apollographql.apollo.exception.ApolloException of the AWS AppSync Android SDK
// runtime (aws-android-sdk-appsync), which is not served: a failed GraphQL call.
package com.apollographql.apollo.exception;

public class ApolloException extends Exception {
  public ApolloException(String message) {
    super(message);
  }

  public ApolloException(String message, Throwable cause) {
    super(message, cause);
  }
}
