/*
 * Describes a GraphQL query that takes a required access_token and fetches one object holding
 * dealer name, phone and email plus a list of location ids, for the Apollo client. Parsing runs
 * top-down: Data.Mapper reads the top field as an object and passes its reader to
 * GetInvitedCustomerDealerInfoV2.Mapper. That mapper reads the scalars and walks the locations
 * list, handing each item to Location.Mapper. Writing walks the same tree, each marshaller
 * delegating to the marshaller of the object below it. Each type's $responseFields array fixes the
 * index every field is read and written at, and constructors enforce the required fields with null
 * checks.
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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.CustomType;

public final class GetInvitedCustomerDealerInfoV2Query implements Query<GetInvitedCustomerDealerInfoV2Query.Data, GetInvitedCustomerDealerInfoV2Query.Data, GetInvitedCustomerDealerInfoV2Query.Variables> {
  /**
   * __typename is selected at both object levels. The selections here line up, in order, with the
   * $responseFields tables of GetInvitedCustomerDealerInfoV2 and Location, so adding a field means
   * extending both the text and the matching table.
   */
  public static final String OPERATION_DEFINITION = "query GetInvitedCustomerDealerInfoV2($access_token: String!) {\n"
      + "  getInvitedCustomerDealerInfoV2(access_token: $access_token) {\n"
      + "    __typename\n"
      + "    dealer_name\n"
      + "    dealer_phone\n"
      + "    dealer_email\n"
      + "    locations {\n"
      + "      __typename\n"
      + "      id\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Same string reference as OPERATION_DEFINITION, so there is a single copy of the query text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetInvitedCustomerDealerInfoV2";
    }
  };

  private final GetInvitedCustomerDealerInfoV2Query.Variables variables;

  /**
   * Checks the token here because Variables does not check it; an empty token passes.
   */
  public GetInvitedCustomerDealerInfoV2Query(@Nonnull String access_token) {
    Utils.checkNotNull(access_token, "access_token == null");
    variables = new GetInvitedCustomerDealerInfoV2Query.Variables(access_token);
  }

  @Override
  public String operationId() {
    // A fixed identifier that is the same for every instance regardless of the token.
    return "a66fd06eac8debf7ade6ff530a46b9b241ce06f2fe8f51d217080d0d3dd53b93";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetInvitedCustomerDealerInfoV2Query.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetInvitedCustomerDealerInfoV2Query.Data> responseFieldMapper() {
    // Returns a new Data.Mapper, which creates its own nested mapper once and reuses it for every
    // map call on that instance.
    return new GetInvitedCustomerDealerInfoV2Query.Data.Mapper();
  }

  @Override
  public GetInvitedCustomerDealerInfoV2Query.Data wrapData(GetInvitedCustomerDealerInfoV2Query.Data data) {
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
    @Nonnull private String access_token;

    Builder() {
    }

    public Builder access_token(@Nonnull String access_token) {
      this.access_token = access_token;
      return this;
    }

    /**
     * The Builder starts with a null token, so build() fails with "access_token == null" unless
     * access_token(...) was called first.
     */
    public GetInvitedCustomerDealerInfoV2Query build() {
      Utils.checkNotNull(access_token, "access_token == null");
      return new GetInvitedCustomerDealerInfoV2Query(access_token);
    }
  }

  public static final class Variables extends Operation.Variables {
    @Nonnull private final String access_token;

    /**
     * Ordered, transient map filled once in the constructor with the single access_token entry.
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
      // Read-only view; callers cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must equal the $access_token name in the document for the server to bind it.
          writer.writeString("access_token", access_token);
        }
      };
    }
  }

  /**
   * Data from GraphQL
   */
  public static class Data implements Operation.Data {
    /**
     * The top-level field is read as an object whose access_token argument comes from the
     * same-named variable. The flag false marks it as required, and Data's constructor enforces
     * that with a null check.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getInvitedCustomerDealerInfoV2", "getInvitedCustomerDealerInfoV2", new UnmodifiableMapBuilder<String, Object>(1)
        .put("access_token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "access_token")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2 getInvitedCustomerDealerInfoV2;

    private volatile String $toString;
    private volatile int $hashCode;
    private volatile boolean $hashCodeMemoized;

    public Data(@Nonnull GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2 getInvitedCustomerDealerInfoV2) {
      // A null nested object, such as a response that lacks the field, is rejected here, so
      // Data.Mapper.map fails instead of returning a Data with a missing object.
      this.getInvitedCustomerDealerInfoV2 = Utils.checkNotNull(getInvitedCustomerDealerInfoV2, "getInvitedCustomerDealerInfoV2 == null");
    }

    @Nonnull
    public GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2 getInvitedCustomerDealerInfoV2() {
      return this.getInvitedCustomerDealerInfoV2;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Delegates to the nested object's own marshaller, so the nested field order is defined
          // only in GetInvitedCustomerDealerInfoV2.
          writer.writeObject($responseFields[0], getInvitedCustomerDealerInfoV2.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getInvitedCustomerDealerInfoV2=" + getInvitedCustomerDealerInfoV2
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetInvitedCustomerDealerInfoV2Query.Data) {
        GetInvitedCustomerDealerInfoV2Query.Data that = (GetInvitedCustomerDealerInfoV2Query.Data) o;
        // No null branch is needed because the constructor guarantees the field is non-null; the
        // comparison goes down to the nested object's equals.
        return this.getInvitedCustomerDealerInfoV2.equals(that.getInvitedCustomerDealerInfoV2);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Uses the nested object's hash, which that object memoizes in turn, so repeated calls do
        // no walk of the location list.
        h ^= getInvitedCustomerDealerInfoV2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetInvitedCustomerDealerInfoV2Query.Data> {
      /**
       * Created once per Data.Mapper and shared across map calls; it holds only a Location mapper,
       * so sharing it carries no per-response state.
       */
      final GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2.Mapper getInvitedCustomerDealerInfoV2FieldMapper = new GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2.Mapper();

      @Override
      public GetInvitedCustomerDealerInfoV2Query.Data map(ResponseReader reader) {
        // readObject gives the anonymous ObjectReader a reader scoped to the nested object, and
        // the ObjectReader simply forwards to the shared nested mapper.
        final GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2 getInvitedCustomerDealerInfoV2 = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2>() {
          @Override
          public GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2 read(ResponseReader reader) {
            return getInvitedCustomerDealerInfoV2FieldMapper.map(reader);
          }
        });
        return new GetInvitedCustomerDealerInfoV2Query.Data(getInvitedCustomerDealerInfoV2);
      }
    }
  }

  public static class GetInvitedCustomerDealerInfoV2 {
    /**
     * Five fields at fixed indexes 0 to 4, used by both the mapper and the marshaller. Only
     * dealer_phone is optional (flag true); the others, and the locations list itself, are
     * required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealer_name", "dealer_name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealer_phone", "dealer_phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("dealer_email", "dealer_email", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("locations", "locations", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nonnull final String dealer_name;

    @Nullable final String dealer_phone;

    @Nonnull final String dealer_email;

    @Nonnull final List<GetInvitedCustomerDealerInfoV2Query.Location> locations;

    private volatile String $toString;
    private volatile int $hashCode;
    private volatile boolean $hashCodeMemoized;

    /**
     * Every required field is checked for null; dealer_phone is stored as is, so it can be null,
     * and the locations list is stored as passed.
     */
    public GetInvitedCustomerDealerInfoV2(@Nonnull String __typename, @Nonnull String dealer_name, @Nullable String dealer_phone, @Nonnull String dealer_email, @Nonnull List<GetInvitedCustomerDealerInfoV2Query.Location> locations) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.dealer_name = Utils.checkNotNull(dealer_name, "dealer_name == null");
      this.dealer_phone = dealer_phone;
      this.dealer_email = Utils.checkNotNull(dealer_email, "dealer_email == null");
      this.locations = Utils.checkNotNull(locations, "locations == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String dealer_name() {
      return this.dealer_name;
    }

    @Nullable
    public String dealer_phone() {
      return this.dealer_phone;
    }

    @Nonnull
    public String dealer_email() {
      return this.dealer_email;
    }

    @Nonnull
    public List<GetInvitedCustomerDealerInfoV2Query.Location> locations() {
      return this.locations;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes follow index order 0 to 4, the same order the mapper reads in and the document
          // selects.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], dealer_name);
          writer.writeString($responseFields[2], dealer_phone);
          writer.writeString($responseFields[3], dealer_email);
          // The ListWriter runs once per element and receives it as Object, so it casts back to
          // Location before delegating to that element's marshaller.
          writer.writeList($responseFields[4], locations, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((GetInvitedCustomerDealerInfoV2Query.Location) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once; locations is rendered through List.toString, which uses each Location's own
        // cached toString.
        $toString = "GetInvitedCustomerDealerInfoV2{"
          + "__typename=" + __typename + ", "
          + "dealer_name=" + dealer_name + ", "
          + "dealer_phone=" + dealer_phone + ", "
          + "dealer_email=" + dealer_email + ", "
          + "locations=" + locations
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2) {
        GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2 that = (GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2) o;
        // Only dealer_phone needs a null-safe test. The list comparison is element by element and
        // order-sensitive, using Location.equals.
        return this.__typename.equals(that.__typename)
         && this.dealer_name.equals(that.dealer_name)
         && ((this.dealer_phone == null) ? (that.dealer_phone == null) : this.dealer_phone.equals(that.dealer_phone))
         && this.dealer_email.equals(that.dealer_email)
         && this.locations.equals(that.locations);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Chains the fields as h = ((((P ^ typename) * P ^ name) * P ^ phone) * P ^ email) * P ^
        // locations with P = 1000003. Multiplication overflow wraps in int arithmetic, and a null
        // phone contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= dealer_name.hashCode();
        h *= 1000003;
        h ^= (dealer_phone == null) ? 0 : dealer_phone.hashCode();
        h *= 1000003;
        h ^= dealer_email.hashCode();
        h *= 1000003;
        h ^= locations.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2> {
      /**
       * One Location mapper is reused for every list item and every map call.
       */
      final GetInvitedCustomerDealerInfoV2Query.Location.Mapper locationFieldMapper = new GetInvitedCustomerDealerInfoV2Query.Location.Mapper();

      @Override
      public GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String dealer_name = reader.readString($responseFields[1]);
        final String dealer_phone = reader.readString($responseFields[2]);
        final String dealer_email = reader.readString($responseFields[3]);
        // readList calls the ListReader once per item in response order; each item is read as an
        // object and passed to locationFieldMapper, and an empty array yields an empty list.
        final List<GetInvitedCustomerDealerInfoV2Query.Location> locations = reader.readList($responseFields[4], new ResponseReader.ListReader<GetInvitedCustomerDealerInfoV2Query.Location>() {
          @Override
          public GetInvitedCustomerDealerInfoV2Query.Location read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetInvitedCustomerDealerInfoV2Query.Location>() {
              @Override
              public GetInvitedCustomerDealerInfoV2Query.Location read(ResponseReader reader) {
                return locationFieldMapper.map(reader);
              }
            });
          }
        });
        // Any required value that came back null makes the constructor reject the whole object, so
        // the null checks live there rather than in the mapper.
        return new GetInvitedCustomerDealerInfoV2Query.GetInvitedCustomerDealerInfoV2(__typename, dealer_name, dealer_phone, dealer_email, locations);
      }
    }
  }

  public static class Location {
    /**
     * Two required fields: __typename as a string and id as a custom type of CustomType.ID, which
     * forCustomType builds as a CustomTypeField.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nonnull final String id;

    private volatile String $toString;
    private volatile int $hashCode;
    private volatile boolean $hashCodeMemoized;

    public Location(@Nonnull String __typename, @Nonnull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast to CustomTypeField only holds while index 1 is built with forCustomType;
          // writeCustom needs that subtype to know the custom type.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetInvitedCustomerDealerInfoV2Query.Location) {
        GetInvitedCustomerDealerInfoV2Query.Location that = (GetInvitedCustomerDealerInfoV2Query.Location) o;
        // Both fields are required, so plain equals calls suffice with no null branches.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Two-step chain: h = (1000003 ^ typename.hashCode()) * 1000003 ^ id.hashCode(), with int
        // overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetInvitedCustomerDealerInfoV2Query.Location> {
      @Override
      public GetInvitedCustomerDealerInfoV2Query.Location map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same cast as in the marshaller; the custom-type value is returned here as a String and
        // passes through the constructor's null check.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new GetInvitedCustomerDealerInfoV2Query.Location(__typename, id);
      }
    }
  }
}
