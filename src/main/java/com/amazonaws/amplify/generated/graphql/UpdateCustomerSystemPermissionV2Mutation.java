/*
 * Defines a GraphQL mutation that sends an access token and a list of location permission inputs,
 * and reads back the object's type name and a list of ID strings. A caller builds the mutation
 * with the constructor or the Builder, and both store their values in a Variables object.
 * Variables exposes those values as a name-keyed map and writes them as input fields. The client
 * sends the query text with those variables. The response is parsed by Data.Mapper, which hands
 * the nested object to UpdateCustomerSystemPermissionV2.Mapper, and each result class has a
 * matching marshaller that writes the same fields back out in the same order.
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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import type.CustomType;
import type.CustomerLocationPermission;

public final class UpdateCustomerSystemPermissionV2Mutation implements Mutation<UpdateCustomerSystemPermissionV2Mutation.Data, UpdateCustomerSystemPermissionV2Mutation.Data, UpdateCustomerSystemPermissionV2Mutation.Variables> {
  /**
   * Holds the same text as QUERY_DOCUMENT, which is what queryDocument returns. The selection asks
   * for __typename and location_updated, matching the two entries in the nested $responseFields; a
   * field added here but not there would never be read.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateCustomerSystemPermissionV2($access_token: String!, $locations: [CustomerLocationPermission!]!) {\n"
      + "  updateCustomerSystemPermissionV2(access_token: $access_token, locations: $locations) {\n"
      + "    __typename\n"
      + "    location_updated\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = "mutation UpdateCustomerSystemPermissionV2($access_token: String!, $locations: [CustomerLocationPermission!]!) {\n"
      + "  updateCustomerSystemPermissionV2(access_token: $access_token, locations: $locations) {\n"
      + "    __typename\n"
      + "    location_updated\n"
      + "  }\n"
      + "}";

  /**
   * One shared instance, returned by name() for every mutation object whatever its variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateCustomerSystemPermissionV2";
    }
  };

  private final UpdateCustomerSystemPermissionV2Mutation.Variables variables;

  /**
   * Fails fast if either argument is null; only the list reference is checked here, not its
   * elements.
   */
  public UpdateCustomerSystemPermissionV2Mutation(@Nonnull String access_token,
      @Nonnull List<CustomerLocationPermission> locations) {
    Utils.checkNotNull(access_token, "access_token == null");
    Utils.checkNotNull(locations, "locations == null");
    variables = new UpdateCustomerSystemPermissionV2Mutation.Variables(access_token, locations);
  }

  @Override
  public String operationId() {
    // Returns the same fixed identifier for every instance, independent of the token or locations
    // passed in.
    return "74c28465cfb734371e8c0e14ca96a7fb7e84bf90ce01c9b2d8dddb4bf41dde5a";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateCustomerSystemPermissionV2Mutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateCustomerSystemPermissionV2Mutation.Data> responseFieldMapper(
      ) {
    // Each call returns a fresh mapper; mappers keep no state between reads beyond their nested
    // mapper field.
    return new UpdateCustomerSystemPermissionV2Mutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The response data type and the wrapped type are both Data, so the argument is returned
   * unchanged.
   */
  @Override
  public UpdateCustomerSystemPermissionV2Mutation.Data wrapData(
      UpdateCustomerSystemPermissionV2Mutation.Data data) {
    return data;
  }

  public static class Data implements Operation.Data {
    /**
     * A single non-null object field whose two arguments refer to variables by the same names that
     * Variables puts in its value map, so those keys must stay in step with this map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateCustomerSystemPermissionV2", "updateCustomerSystemPermissionV2", new UnmodifiableMapBuilder<String, Object>(2)
        .put("access_token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "access_token")
        .build())
        .put("locations", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "locations")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final UpdateCustomerSystemPermissionV2Mutation.UpdateCustomerSystemPermissionV2 updateCustomerSystemPermissionV2;

    /**
     * Caches for toString and hashCode, filled on first use; the fields they are built from are
     * final, so a cached value never goes stale.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(
        @Nonnull UpdateCustomerSystemPermissionV2Mutation.UpdateCustomerSystemPermissionV2 updateCustomerSystemPermissionV2) {
      this.updateCustomerSystemPermissionV2 = Utils.checkNotNull(updateCustomerSystemPermissionV2, "updateCustomerSystemPermissionV2 == null");
    }

    @Nonnull
    public UpdateCustomerSystemPermissionV2Mutation.UpdateCustomerSystemPermissionV2 updateCustomerSystemPermissionV2(
        ) {
      return this.updateCustomerSystemPermissionV2;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates to the nested object's own marshaller, so the written shape follows the
          // nested $responseFields order.
          writer.writeObject($responseFields[0], updateCustomerSystemPermissionV2.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateCustomerSystemPermissionV2=" + updateCustomerSystemPermissionV2
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateCustomerSystemPermissionV2Mutation.Data) {
        UpdateCustomerSystemPermissionV2Mutation.Data that = (UpdateCustomerSystemPermissionV2Mutation.Data) o;
        // Equality rests only on the nested object, which in turn compares its type name and ID
        // list.
        return this.updateCustomerSystemPermissionV2.equals(that.updateCustomerSystemPermissionV2);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a nested hash of 0, h becomes 1 * 1000003 ^ 0 = 1000003; a nested hash of 5 gives
      // 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= updateCustomerSystemPermissionV2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateCustomerSystemPermissionV2Mutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final UpdateCustomerSystemPermissionV2Mutation.UpdateCustomerSystemPermissionV2.Mapper updateCustomerSystemPermissionV2FieldMapper = new UpdateCustomerSystemPermissionV2Mutation.UpdateCustomerSystemPermissionV2.Mapper();

      @Override
      public UpdateCustomerSystemPermissionV2Mutation.Data map(ResponseReader reader) {
        // readObject calls the reader below on the nested object. If the response holds null
        // there, the null reaches the Data constructor, which rejects it because the field is
        // declared non-null.
        final UpdateCustomerSystemPermissionV2Mutation.UpdateCustomerSystemPermissionV2 updateCustomerSystemPermissionV2 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateCustomerSystemPermissionV2Mutation.UpdateCustomerSystemPermissionV2>() {
          @Override
          public UpdateCustomerSystemPermissionV2Mutation.UpdateCustomerSystemPermissionV2 read(
              ResponseReader reader) {
            return updateCustomerSystemPermissionV2FieldMapper.map(reader);
          }
        });
        return new UpdateCustomerSystemPermissionV2Mutation.Data(updateCustomerSystemPermissionV2);
      }
    }
  }

  public static class UpdateCustomerSystemPermissionV2 {
    /**
     * Order is relied on by index: entry 0 is __typename and entry 1 is location_updated in both
     * the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("location_updated", "location_updated", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    /**
     * Each element is handled as the custom ID type on both read and write, though it is held as a
     * String.
     */
    @Nonnull
    final List<String> location_updated;

    /**
     * Same lazy caching as in Data, built from the two final fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public UpdateCustomerSystemPermissionV2(@Nonnull String __typename,
        @Nonnull List<String> location_updated) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.location_updated = Utils.checkNotNull(location_updated, "location_updated == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public List<String> location_updated() {
      return this.location_updated;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element goes through the ID custom type, mirroring how the Mapper reads it,
          // so writing then reading gives back the same strings.
          writer.writeList($responseFields[1], location_updated, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeCustom(CustomType.ID, value);
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UpdateCustomerSystemPermissionV2{"
          + "__typename=" + __typename + ", "
          + "location_updated=" + location_updated
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateCustomerSystemPermissionV2) {
        UpdateCustomerSystemPermissionV2 that = (UpdateCustomerSystemPermissionV2) o;
        return this.__typename.equals(that.__typename)
         && this.location_updated.equals(that.location_updated);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked value: with type name hash 7 and list hash 0, h = ((1000003 ^ 7) * 1000003) ^ 0,
      // where int multiplication wraps on overflow; either hash changing changes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= location_updated.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateCustomerSystemPermissionV2Mutation.UpdateCustomerSystemPermissionV2> {
      @Override
      public UpdateCustomerSystemPermissionV2Mutation.UpdateCustomerSystemPermissionV2 map(
          ResponseReader reader) {
        // Reads by the same indexed fields the marshaller writes, so both sides stay aligned on
        // name and type.
        final String __typename = reader.readString($responseFields[0]);
        final List<String> location_updated = reader.readList($responseFields[1], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            // The custom type adapter's result is cast to String; any other result type fails here
            // with a ClassCastException.
            return (String) listItemReader.readCustomType(CustomType.ID);
          }
        });
        // The constructor rejects a null type name or list, so a response missing either field
        // fails at this point.
        return new UpdateCustomerSystemPermissionV2Mutation.UpdateCustomerSystemPermissionV2(__typename, location_updated);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull
    private final String access_token;

    @Nonnull
    private final List<CustomerLocationPermission> locations;

    /**
     * LinkedHashMap keeps insertion order, so the map lists access_token before locations;
     * transient leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String access_token,
        @Nonnull List<CustomerLocationPermission> locations) {
      this.access_token = access_token;
      this.locations = locations;
      // The keys must equal the variable names in the query text ($access_token, $locations) for
      // the values to bind.
      this.valueMap.put("access_token", access_token);
      this.valueMap.put("locations", locations);
    }

    @Nonnull
    public String access_token() {
      return access_token;
    }

    @Nonnull
    public List<CustomerLocationPermission> locations() {
      return locations;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view and cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the token first, then the locations list, in the same order the value map holds
          // them.
          writer.writeString("access_token", access_token);
          writer.writeList("locations", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              // Each permission is written through its own marshaller in list order; an empty list
              // writes an empty array.
              for (final CustomerLocationPermission $item : locations) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }
  }

  /**
   * Fields start null, and the setters accept anything, so a missing value is only reported when
   * build is called.
   */
  public static final class Builder {
    @Nonnull
    private String access_token;

    @Nonnull
    private List<CustomerLocationPermission> locations;

    Builder() {
    }

    public Builder access_token(@Nonnull String access_token) {
      this.access_token = access_token;
      return this;
    }

    public Builder locations(@Nonnull List<CustomerLocationPermission> locations) {
      this.locations = locations;
      return this;
    }

    /**
     * Checks both values and then delegates to the public constructor; the builder can be reused,
     * and each call makes a new mutation from its current values.
     */
    public UpdateCustomerSystemPermissionV2Mutation build() {
      Utils.checkNotNull(access_token, "access_token == null");
      Utils.checkNotNull(locations, "locations == null");
      return new UpdateCustomerSystemPermissionV2Mutation(access_token, locations);
    }
  }
}
