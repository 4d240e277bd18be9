/*
 * Describes a GraphQL mutation that reports a device to the server: email, device id, device token
 * and a MobileDeviceType, all required, with a required Boolean result. The constructor and
 * Builder.build() both reject any null among the four values. Variables then holds the values both
 * as fields and in an ordered map. When the client writes the variables, the enum travels as its
 * constant name, and the response is read back by Data.Mapper into a primitive boolean. wrapData
 * passes the Data through, and Data caches toString and hashCode after first use.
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

import type.MobileDeviceType;

public final class SendCustomerDeviceInfoMutation implements Mutation<SendCustomerDeviceInfoMutation.Data, SendCustomerDeviceInfoMutation.Data, SendCustomerDeviceInfoMutation.Variables> {
  /**
   * Holds the same text as QUERY_DOCUMENT in a separate literal; queryDocument() returns only
   * QUERY_DOCUMENT, so an edit must touch both to keep them equal.
   */
  public static final String OPERATION_DEFINITION = "mutation SendCustomerDeviceInfo($email: String!, $device_id: String!, $device_token: String!, $device_type: MobileDeviceType!) {\n"
      + "  sendCustomerDeviceInfo(email: $email, device_id: $device_id, device_token: $device_token, device_type: $device_type)\n"
      + "}";

  public static final String QUERY_DOCUMENT = "mutation SendCustomerDeviceInfo($email: String!, $device_id: String!, $device_token: String!, $device_type: MobileDeviceType!) {\n"
      + "  sendCustomerDeviceInfo(email: $email, device_id: $device_id, device_token: $device_token, device_type: $device_type)\n"
      + "}";

  /**
   * A single shared name object whose text matches the operation name declared in the document.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SendCustomerDeviceInfo";
    }
  };

  private final SendCustomerDeviceInfoMutation.Variables variables;

  /**
   * Checks run in parameter order, so with several nulls the exception message names the first
   * one, email before device_id and so on.
   */
  public SendCustomerDeviceInfoMutation(@Nonnull String email, @Nonnull String device_id,
      @Nonnull String device_token, @Nonnull MobileDeviceType device_type) {
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(device_id, "device_id == null");
    Utils.checkNotNull(device_token, "device_token == null");
    Utils.checkNotNull(device_type, "device_type == null");
    variables = new SendCustomerDeviceInfoMutation.Variables(email, device_id, device_token, device_type);
  }

  @Override
  public String operationId() {
    // A fixed identifier, the same for every instance and every set of variables.
    return "33fbb54912bb7b77362b3babafc265f626f2e0b4f24f0a7b238435bed65b5c58";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SendCustomerDeviceInfoMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SendCustomerDeviceInfoMutation.Data> responseFieldMapper() {
    return new SendCustomerDeviceInfoMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public SendCustomerDeviceInfoMutation.Data wrapData(SendCustomerDeviceInfoMutation.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * One required Boolean field (flag false) whose four arguments are each bound to the operation
     * variable of the same name; the mapper and the marshaller both use index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forBoolean("sendCustomerDeviceInfo", "sendCustomerDeviceInfo", new UnmodifiableMapBuilder<String, Object>(4)
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
        .put("device_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "device_id")
        .build())
        .put("device_token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "device_token")
        .build())
        .put("device_type", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "device_type")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * A primitive, so a Data always holds true or false and has no null state.
     */
    final boolean sendCustomerDeviceInfo;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(boolean sendCustomerDeviceInfo) {
      this.sendCustomerDeviceInfo = sendCustomerDeviceInfo;
    }

    public boolean sendCustomerDeviceInfo() {
      return this.sendCustomerDeviceInfo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeBoolean($responseFields[0], sendCustomerDeviceInfo);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "sendCustomerDeviceInfo=" + sendCustomerDeviceInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SendCustomerDeviceInfoMutation.Data) {
        SendCustomerDeviceInfoMutation.Data that = (SendCustomerDeviceInfoMutation.Data) o;
        // Compared as primitives; no null handling is needed.
        return this.sendCustomerDeviceInfo == that.sendCustomerDeviceInfo;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked values: true goes through Boolean.TRUE.hashCode() = 1231, so h = 1000003 ^ 1231 =
        // 1001100; false uses 1237, so h = 1001110.
        int h = 1;
        h *= 1000003;
        h ^= Boolean.valueOf(sendCustomerDeviceInfo).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SendCustomerDeviceInfoMutation.Data> {
      @Override
      public SendCustomerDeviceInfoMutation.Data map(ResponseReader reader) {
        // Reads the Boolean at index 0 and unboxes it into the primitive the constructor takes.
        final boolean sendCustomerDeviceInfo = reader.readBoolean($responseFields[0]).booleanValue();
        return new SendCustomerDeviceInfoMutation.Data(sendCustomerDeviceInfo);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String email;

    @Nonnull
    private final String device_id;

    @Nonnull
    private final String device_token;

    @Nonnull
    private final MobileDeviceType device_type;

    /**
     * Holds the enum object itself under device_type, while the marshaller writes its name()
     * string, so the two views differ in type for that entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String email, @Nonnull String device_id, @Nonnull String device_token,
        @Nonnull MobileDeviceType device_type) {
      this.email = email;
      this.device_id = device_id;
      this.device_token = device_token;
      this.device_type = device_type;
      // Entries go in as email, device_id, device_token, device_type, the same order the document
      // declares its variables and the marshaller writes them.
      this.valueMap.put("email", email);
      this.valueMap.put("device_id", device_id);
      this.valueMap.put("device_token", device_token);
      this.valueMap.put("device_type", device_type);
    }

    @Nonnull
    public String email() {
      return email;
    }

    @Nonnull
    public String device_id() {
      return device_id;
    }

    @Nonnull
    public String device_token() {
      return device_token;
    }

    @Nonnull
    public MobileDeviceType device_type() {
      return device_type;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the ordered map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("email", email);
          writer.writeString("device_id", device_id);
          writer.writeString("device_token", device_token);
          // Sends the Java constant name, so a constant declared FOO goes out as "FOO"; the
          // constant names have to equal the schema's MobileDeviceType values.
          writer.writeString("device_type", device_type.name());
        }
      };
    }
  }

  public static final class Builder {
    @Nonnull
    private String email;

    @Nonnull
    private String device_id;

    @Nonnull
    private String device_token;

    @Nonnull
    private MobileDeviceType device_type;

    /**
     * Every field starts as null; a setter can be called again to replace a value, and a null
     * passed to a setter is only caught in build().
     */
    Builder() {
    }

    public Builder email(@Nonnull String email) {
      this.email = email;
      return this;
    }

    public Builder device_id(@Nonnull String device_id) {
      this.device_id = device_id;
      return this;
    }

    public Builder device_token(@Nonnull String device_token) {
      this.device_token = device_token;
      return this;
    }

    public Builder device_type(@Nonnull MobileDeviceType device_type) {
      this.device_type = device_type;
      return this;
    }

    public SendCustomerDeviceInfoMutation build() {
      // Checks in the same order as the constructor, so a missing email is reported before any
      // other missing value.
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(device_id, "device_id == null");
      Utils.checkNotNull(device_token, "device_token == null");
      Utils.checkNotNull(device_type, "device_type == null");
      return new SendCustomerDeviceInfoMutation(email, device_id, device_token, device_type);
    }
  }
}
