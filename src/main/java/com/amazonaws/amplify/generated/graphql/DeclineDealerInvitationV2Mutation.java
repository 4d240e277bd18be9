/*
 * Describes one GraphQL mutation in the form the Apollo client API expects: it sends one required
 * access_token and gets back one nullable Boolean. The client takes the text from queryDocument()
 * and writes the variables through Variables.marshaller(). It then turns the response into a Data
 * object with the mapper from responseFieldMapper(), and wrapData hands that Data back unchanged.
 * Instances come from the public constructor or from Builder, and both paths reject a null token
 * before Variables is created. Data caches its toString and hashCode after the first call; its
 * only field is final, so the cached values stay valid.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

/**
 * Data serves as both the response data type and the result type, which is why wrapData can return
 * its argument as is.
 */
public final class DeclineDealerInvitationV2Mutation implements Mutation<DeclineDealerInvitationV2Mutation.Data, DeclineDealerInvitationV2Mutation.Data, DeclineDealerInvitationV2Mutation.Variables> {
  /**
   * Holds the same text as QUERY_DOCUMENT in a separate literal, and queryDocument() returns only
   * QUERY_DOCUMENT, so a change to the mutation text has to be made in both to keep them equal.
   */
  public static final String OPERATION_DEFINITION = "mutation DeclineDealerInvitationV2($access_token: String!) {\n"
      + "  declineDealerInvitationV2(access_token: $access_token)\n"
      + "}";

  public static final String QUERY_DOCUMENT = "mutation DeclineDealerInvitationV2($access_token: String!) {\n"
      + "  declineDealerInvitationV2(access_token: $access_token)\n"
      + "}";

  /**
   * One name object is shared by every instance; its text matches the operation name declared in
   * the document.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeclineDealerInvitationV2";
    }
  };

  private final DeclineDealerInvitationV2Mutation.Variables variables;

  /**
   * The null check happens here because the package-private Variables constructor does no check of
   * its own; an empty string still passes.
   */
  public DeclineDealerInvitationV2Mutation(@Nonnull String access_token) {
    Utils.checkNotNull(access_token, "access_token == null");
    variables = new DeclineDealerInvitationV2Mutation.Variables(access_token);
  }

  @Override
  public String operationId() {
    // A fixed identifier for this operation, the same for every instance whatever token it
    // carries.
    return "af27a7ffcca252fee5cca53a97164b65865453244687228048ed52c3bdcd7ad1";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeclineDealerInvitationV2Mutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeclineDealerInvitationV2Mutation.Data> responseFieldMapper() {
    // Returns a new mapper each call; the mapper keeps no state, so instances are interchangeable.
    return new DeclineDealerInvitationV2Mutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public DeclineDealerInvitationV2Mutation.Data wrapData(DeclineDealerInvitationV2Mutation.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single response field: the same name in the response and the schema, and an
     * access_token argument bound to the operation variable of that name through kind "Variable".
     * The flag true marks the field as optional, so a null result is allowed. The mapper and the
     * marshaller both address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("declineDealerInvitationV2", "declineDealerInvitationV2", new UnmodifiableMapBuilder<String, Object>(1)
        .put("access_token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "access_token")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final Boolean declineDealerInvitationV2;

    /**
     * Filled on the first toString call; volatile so other threads see the written value, and two
     * threads that race both build the same text because the field is final.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a possible hash result, so $hashCode alone cannot
     * tell a computed zero from "not computed yet".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable Boolean declineDealerInvitationV2) {
      this.declineDealerInvitationV2 = declineDealerInvitationV2;
    }

    @Nullable
    public Boolean declineDealerInvitationV2() {
      return this.declineDealerInvitationV2;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], declineDealerInvitationV2);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "declineDealerInvitationV2=" + declineDealerInvitationV2
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeclineDealerInvitationV2Mutation.Data) {
        DeclineDealerInvitationV2Mutation.Data that = (DeclineDealerInvitationV2Mutation.Data) o;
        // Null-safe comparison: two Data objects whose results are both null count as equal.
        return ((this.declineDealerInvitationV2 == null) ? (that.declineDealerInvitationV2 == null) : this.declineDealerInvitationV2.equals(that.declineDealerInvitationV2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked values: a null result gives 1 * 1000003 ^ 0 = 1000003, Boolean.TRUE (hash 1231)
        // gives 1000003 ^ 1231 = 1001100, and Boolean.FALSE (hash 1237) gives 1001110.
        int h = 1;
        h *= 1000003;
        h ^= (declineDealerInvitationV2 == null) ? 0 : declineDealerInvitationV2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeclineDealerInvitationV2Mutation.Data> {
      @Override
      public DeclineDealerInvitationV2Mutation.Data map(ResponseReader reader) {
        // Because the field is optional, a null from the reader is passed straight into Data
        // without a check.
        final Boolean declineDealerInvitationV2 = reader.readBoolean($responseFields[0]);
        return new DeclineDealerInvitationV2Mutation.Data(declineDealerInvitationV2);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String access_token;

    /**
     * Insertion-ordered and filled once in the constructor; transient, so Java serialization
     * leaves it out.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String access_token) {
      this.access_token = access_token;
      this.valueMap.put("access_token", access_token);
    }

    @Nonnull
    public String access_token() {
      return access_token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add, remove or replace entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must be the same as the $access_token variable name declared in the document,
          // or the server will not bind the value.
          writer.writeString("access_token", access_token);
        }
      };
    }
  }

  public static final class Builder {
    @Nonnull
    private String access_token;

    Builder() {
    }

    public Builder access_token(@Nonnull String access_token) {
      this.access_token = access_token;
      return this;
    }

    public DeclineDealerInvitationV2Mutation build() {
      // The Builder field starts as null, so calling build() without access_token(...) is rejected
      // here with this message; the constructor then checks again.
      Utils.checkNotNull(access_token, "access_token == null");
      return new DeclineDealerInvitationV2Mutation(access_token);
    }
  }
}
