/*
 * Describes a GraphQL query that takes one required email and returns a nullable String code, in
 * the form the Apollo client consumes. The client writes the email through Variables.marshaller()
 * and rebuilds the answer with Data.Mapper. Data.Mapper reads the single field found at index 0 of
 * Data's field table, and wrapData returns the Data unchanged. Builder and the public constructor
 * both reject a null email before Variables is created, and Data caches its string form and hash
 * after first use.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetCustomerInvitationCodeQuery implements Query<GetCustomerInvitationCodeQuery.Data, GetCustomerInvitationCodeQuery.Data, GetCustomerInvitationCodeQuery.Variables> {
  public static final String OPERATION_DEFINITION = "query GetCustomerInvitationCode($email: String!) {\n"
      + "  getCustomerInvitationCode(email: $email)\n"
      + "}";

  /**
   * Points to the same string as OPERATION_DEFINITION, so the query text exists once and
   * queryDocument() always returns the declared operation.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetCustomerInvitationCode";
    }
  };

  private final GetCustomerInvitationCodeQuery.Variables variables;

  /**
   * Rejects a null email, which the package-private Variables constructor would otherwise accept
   * unchecked; an empty string is not rejected.
   */
  public GetCustomerInvitationCodeQuery(@Nonnull String email) {
    Utils.checkNotNull(email, "email == null");
    variables = new GetCustomerInvitationCodeQuery.Variables(email);
  }

  @Override
  public String operationId() {
    // A fixed identifier for this query that does not vary with the email passed in.
    return "7b07b80ab62380f74308fa04c487457ef1fd7d86393b8e950e01f2685c02897b";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetCustomerInvitationCodeQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetCustomerInvitationCodeQuery.Data> responseFieldMapper() {
    // A fresh, stateless mapper is created on each call.
    return new GetCustomerInvitationCodeQuery.Data.Mapper();
  }

  @Override
  public GetCustomerInvitationCodeQuery.Data wrapData(GetCustomerInvitationCodeQuery.Data data) {
    // Data is both the data and the result type, so nothing is wrapped.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    @Nonnull private String email;

    Builder() {
    }

    public Builder email(@Nonnull String email) {
      this.email = email;
      return this;
    }

    /**
     * email starts as null in a new Builder, so skipping email(...) makes build() fail here with
     * the message "email == null".
     */
    public GetCustomerInvitationCodeQuery build() {
      Utils.checkNotNull(email, "email == null");
      return new GetCustomerInvitationCodeQuery(email);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull private final String email;

    /**
     * Ordered map kept in step with the field; the key "email" matches the $email variable in the
     * document, and transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String email) {
      this.email = email;
      this.valueMap.put("email", email);
    }

    @Nonnull
    public String email() {
      return email;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view of the map rather than the map itself.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value under the variable name the document declares; renaming one side
          // alone breaks the binding.
          writer.writeString("email", email);
        }
      };
    }
  }

  /**
   * Data from GraphQL
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("getCustomerInvitationCode", "getCustomerInvitationCode", new UnmodifiableMapBuilder<String, Object>(1)
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable final String getCustomerInvitationCode;

    /**
     * Built once on the first toString call and reused; the field is final, so the cached text
     * never goes stale.
     */
    private volatile String $toString;
    private volatile int $hashCode;
    /**
     * Tells "not computed" apart from a computed hash that happens to be 0.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable String getCustomerInvitationCode) {
      this.getCustomerInvitationCode = getCustomerInvitationCode;
    }

    @Nullable
    public String getCustomerInvitationCode() {
      return this.getCustomerInvitationCode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], getCustomerInvitationCode);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getCustomerInvitationCode=" + getCustomerInvitationCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetCustomerInvitationCodeQuery.Data) {
        GetCustomerInvitationCodeQuery.Data that = (GetCustomerInvitationCodeQuery.Data) o;
        // Null-safe: two Data objects holding null codes are equal, and a null code never equals a
        // non-null one.
        return ((this.getCustomerInvitationCode == null) ? (that.getCustomerInvitationCode == null) : this.getCustomerInvitationCode.equals(that.getCustomerInvitationCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked value: a null code gives 1000003, and the code "a" (hash 97) gives 1000003 ^ 97 =
        // 999970.
        int h = 1;
        h *= 1000003;
        h ^= (getCustomerInvitationCode == null) ? 0 : getCustomerInvitationCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetCustomerInvitationCodeQuery.Data> {
      @Override
      public GetCustomerInvitationCodeQuery.Data map(ResponseReader reader) {
        // May return null because the field is optional; the value goes into Data unchecked.
        final String getCustomerInvitationCode = reader.readString($responseFields[0]);
        return new GetCustomerInvitationCodeQuery.Data(getCustomerInvitationCode);
      }
    }
  }
}
