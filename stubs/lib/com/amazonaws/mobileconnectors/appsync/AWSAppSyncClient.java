// Stands in for com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient of the AWS AppSync Android
// SDK (aws-android-sdk-appsync), which is not served. API_KEY auth only, no cache, no subscriptions:
// each call posts {"query", "variables"} to the configured ApiUrl with the x-api-key header and
// reads the answer's "data" through the operation's ResponseFieldMapper. Callbacks come on
// OkHttp's thread, as the SDK's come on its dispatcher thread.
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class AWSAppSyncClient {
  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

  private final OkHttpClient okHttpClient;
  private final String serverUrl;
  private final String apiKey;

  private AWSAppSyncClient(Builder builder) {
    JSONObject appSync = builder.awsConfiguration.optJsonObject("AppSync");
    if (appSync == null) {
      throw new RuntimeException("AppSync configuration is missing from awsconfiguration.json");
    }
    // When the builder gets no OkHttpClient, none is made, so enqueue throws a
    // NullPointerException to its caller; the SDK builds its own client in that case.
    okHttpClient = builder.okHttpClient;
    java.net.URI api = java.net.URI.create(appSync.optString("ApiUrl"));
    // the app's one setting for its servers' roots moves this endpoint too
    serverUrl = com.lorravan.daikinonehome.domain.Config.Companion.root(api.getScheme() + "://" + api.getAuthority()) + api.getPath();
    apiKey = appSync.optString("ApiKey");
  }

  public static Builder builder() {
    return new Builder();
  }

  public <D extends Operation.Data, T, V extends Operation.Variables> GraphQLCall<T> query(Query<D, T, V> query) {
    return new AppSyncCall<>(query);
  }

  public <D extends Operation.Data, T, V extends Operation.Variables> GraphQLCall<T> mutate(Mutation<D, T, V> mutation) {
    return new AppSyncCall<>(mutation);
  }

  /**
   * Does nothing here, whereas the SDK's clearCaches empties the caches it keeps.
   */
  public void clearCaches() {
  }

  public static class Builder {
    private OkHttpClient okHttpClient;
    private Context context;
    private AWSConfiguration awsConfiguration;

    Builder() {
    }

    public Builder okHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = okHttpClient;
      return this;
    }

    public Builder context(Context context) {
      this.context = context;
      return this;
    }

    public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
      this.awsConfiguration = awsConfiguration;
      return this;
    }

    public AWSAppSyncClient build() {
      return new AWSAppSyncClient(this);
    }
  }

  private class AppSyncCall<D extends Operation.Data, T, V extends Operation.Variables> implements GraphQLCall<T> {
    private final Operation<D, T, V> operation;

    AppSyncCall(Operation<D, T, V> operation) {
      this.operation = operation;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
      final Request request;
      try {
        JSONObject variables = new JSONObject();
        operation.variables().marshaller().marshal(new JsonInputFieldWriter(variables));
        JSONObject body = new JSONObject()
            .put("query", operation.queryDocument().replaceAll("\\n", ""))
            .put("variables", variables);
        request = new Request.Builder()
            .url(serverUrl)
            .header("Accept", "application/json")
            .header("x-api-key", apiKey)
            .post(RequestBody.create(body.toString(), JSON))
            .build();
      } catch (IOException | JSONException | RuntimeException e) {
        // Every failure arrives as a plain ApolloException, where the SDK's runtime uses
        // subclasses such as ApolloNetworkException, ApolloHttpException and ApolloParseException,
        // so checks by type match none of them here.
        callback.onFailure(new ApolloException("Failed to prepare http call", e));
        return;
      }
      okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          callback.onFailure(new ApolloException("Failed to execute http call", e));
        }

        @Override
        public void onResponse(Call call, okhttp3.Response httpResponse) {
          Response<T> response;
          try {
            if (!httpResponse.isSuccessful()) {
              throw new ApolloException("HTTP " + httpResponse.code() + " " + httpResponse.message());
            }
            response = parse(new JSONObject(httpResponse.body().string()));
          } catch (ApolloException e) {
            callback.onFailure(e);
            return;
          } catch (Exception e) {
            callback.onFailure(new ApolloException("Failed to parse http response", e));
            return;
          } finally {
            httpResponse.close();
          }
          callback.onResponse(response);
        }
      });
    }

    private Response<T> parse(JSONObject json) {
      T data = null;
      JSONObject dataJson = json.optJSONObject("data");
      if (dataJson != null) {
        data = operation.wrapData(operation.responseFieldMapper().map(new JsonResponseReader(dataJson)));
      }
      List<Error> errors = new ArrayList<>();
      JSONArray errorsJson = json.optJSONArray("errors");
      if (errorsJson != null) {
        for (int i = 0; i < errorsJson.length(); i++) {
          JSONObject error = errorsJson.optJSONObject(i);
          String message = error == null || error.isNull("message") ? null : error.optString("message");
          // Only the message is kept: each error's locations and other fields, which the SDK reads
          // into the Error, are dropped.
          errors.add(new Error(message, Collections.<Error.Location>emptyList(), Collections.<String, Object>emptyMap()));
        }
      }
      return Response.<T>builder(operation).data(data).errors(errors).build();
    }
  }
}
