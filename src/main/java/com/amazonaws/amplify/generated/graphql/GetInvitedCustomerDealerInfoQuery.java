/*
 * Defines one GraphQL query for the Apollo runtime. It sends an email and an invitation code, then
 * turns the reply into immutable value objects: one dealer record that holds a list of locations.
 * A caller builds the query with the constructor or with Builder, and Variables supplies the two
 * strings both as a map and through a marshaller. On the reply, Data.Mapper reads the top-level
 * object through GetInvitedCustomerDealerInfo.Mapper, and that mapper reads each list entry
 * through Location.Mapper. Each value class reads and writes its fields by position in its static
 * $responseFields array, and it caches toString and hashCode the first time they are computed.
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

public final class GetInvitedCustomerDealerInfoQuery implements Query<GetInvitedCustomerDealerInfoQuery.Data, GetInvitedCustomerDealerInfoQuery.Data, GetInvitedCustomerDealerInfoQuery.Variables> {
  /**
   * The selection set in this text must stay in step with the three $responseFields arrays below.
   * The mappers pick out reply fields through those descriptors, not by parsing this string, so a
   * field added here but not there is silently ignored.
   */
  public static final String OPERATION_DEFINITION = "query GetInvitedCustomerDealerInfo($email: String!, $invitation_code: String!) {\n"
      + "  getInvitedCustomerDealerInfo(email: $email, invitation_code: $invitation_code) {\n"
      + "    __typename\n"
      + "    dealer_name\n"
      + "    dealer_phone\n"
      + "    dealer_email\n"
      + "    locations {\n"
      + "      __typename\n"
      + "      id\n"
      + "      address\n"
      + "      city\n"
      + "      state\n"
      + "      zip_code\n"
      + "      country\n"
      + "      alreadyUsed\n"
      + "    }\n"
      + "  }\n"
      + "}";

  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * A single shared instance that name() returns for every query object, because the name never
   * depends on the variables.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetInvitedCustomerDealerInfo";
    }
  };

  /**
   * Assigned only in the constructor, and Builder.build() also ends up there, so every query holds
   * both variables.
   */
  private final GetInvitedCustomerDealerInfoQuery.Variables variables;

  /**
   * Neither argument may be null, and the checks run before Variables is created. Empty strings
   * are not rejected and are sent as given.
   */
  public GetInvitedCustomerDealerInfoQuery(@Nonnull String email, @Nonnull String invitation_code) {
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(invitation_code, "invitation_code == null");
    variables = new GetInvitedCustomerDealerInfoQuery.Variables(email, invitation_code);
  }

  @Override
  public String operationId() {
    return "2d52dd7d7c2e93bfea7c303084df7eff800275362f49cfcfb75221c8b22069c7";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetInvitedCustomerDealerInfoQuery.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is built on each call. It owns a GetInvitedCustomerDealerInfo.Mapper, which
   * in turn owns a Location.Mapper, so this one call sets up the whole chain that reads a reply.
   */
  @Override
  public ResponseFieldMapper<GetInvitedCustomerDealerInfoQuery.Data> responseFieldMapper() {
    return new GetInvitedCustomerDealerInfoQuery.Data.Mapper();
  }

  /**
   * The query's raw data type and its wrapped data type are both Data, so the parsed result is
   * returned unchanged.
   */
  @Override
  public GetInvitedCustomerDealerInfoQuery.Data wrapData(GetInvitedCustomerDealerInfoQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Both fields start as null, and the setters accept any value, including null, without checking.
   * Nothing is validated until build().
   */
  public static final class Builder  {
    @Nonnull private String email;

    @Nonnull private String invitation_code;

    Builder() {
    }

    public Builder email(@Nonnull String email) {
      this.email = email;
      return this;
    }

    public Builder invitation_code(@Nonnull String invitation_code) {
      this.invitation_code = invitation_code;
      return this;
    }

    /**
     * A setter that was never called leaves its field null, and the matching check fails here. For
     * example, builder().email("x").build() fails on invitation_code.
     */
    public GetInvitedCustomerDealerInfoQuery build() {
      Utils.checkNotNull(email, "email == null");
      Utils.checkNotNull(invitation_code, "invitation_code == null");
      return new GetInvitedCustomerDealerInfoQuery(email, invitation_code);
    }
  }

  /**
   * Holds each value twice: once in a field that the marshaller reads, and once in valueMap for
   * callers that want the variables by name.
   */
  public static final class Variables extends Operation.Variables {
    @Nonnull private final String email;

    @Nonnull private final String invitation_code;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() always lists email before
     * invitation_code. Because the field is transient, it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@Nonnull String email, @Nonnull String invitation_code) {
      this.email = email;
      this.invitation_code = invitation_code;
      this.valueMap.put("email", email);
      this.valueMap.put("invitation_code", invitation_code);
    }

    @Nonnull
    public String email() {
      return email;
    }

    @Nonnull
    public String invitation_code() {
      return invitation_code;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot change the query's variables through the
      // returned map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes both values as strings under the names $email and $invitation_code that
      // OPERATION_DEFINITION declares. Renaming either one on only one side breaks the request.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("email", email);
          writer.writeString("invitation_code", invitation_code);
        }
      };
    }
  }

  /**
   * Data from GraphQL
   */
  public static class Data implements Operation.Data {
    /**
     * Holds a single descriptor for the top-level field, which is marked as not optional. Its
     * argument map points each argument to a variable by name, so the runtime fills in the values
     * from Variables rather than from constants stored here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getInvitedCustomerDealerInfo", "getInvitedCustomerDealerInfo", new UnmodifiableMapBuilder<String, Object>(2)
        .put("invitation_code", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "invitation_code")
        .build())
        .put("email", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "email")
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The constructor guarantees this is never null, so equals, hashCode and the marshaller use it
     * without checking.
     */
    @Nonnull final GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo getInvitedCustomerDealerInfo;

    /**
     * These fields cache toString and hashCode after the first call. They are volatile so a value
     * written by one thread is seen by others. Two threads racing may both compute the value, but
     * all inputs are final, so both get the same result.
     */
    private volatile String $toString;
    private volatile int $hashCode;
    private volatile boolean $hashCodeMemoized;

    public Data(@Nonnull GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo getInvitedCustomerDealerInfo) {
      this.getInvitedCustomerDealerInfo = Utils.checkNotNull(getInvitedCustomerDealerInfo, "getInvitedCustomerDealerInfo == null");
    }

    @Nonnull
    public GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo getInvitedCustomerDealerInfo() {
      return this.getInvitedCustomerDealerInfo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the nested object under descriptor 0 and hands the writing of its fields to
          // that object's own marshaller.
          writer.writeObject($responseFields[0], getInvitedCustomerDealerInfo.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getInvitedCustomerDealerInfo=" + getInvitedCustomerDealerInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Two Data objects are equal when their nested dealer objects are equal, because that is the
      // only field.
      if (o == this) {
        return true;
      }
      if (o instanceof GetInvitedCustomerDealerInfoQuery.Data) {
        GetInvitedCustomerDealerInfoQuery.Data that = (GetInvitedCustomerDealerInfoQuery.Data) o;
        return this.getInvitedCustomerDealerInfo.equals(that.getInvitedCustomerDealerInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once as (1 * 1000003) XOR the nested hash. For example, a nested hash
      // of 5 gives 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= getInvitedCustomerDealerInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetInvitedCustomerDealerInfoQuery.Data> {
      /**
       * Created once per Data.Mapper and reused every time map() runs.
       */
      final GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo.Mapper getInvitedCustomerDealerInfoFieldMapper = new GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo.Mapper();

      @Override
      public GetInvitedCustomerDealerInfoQuery.Data map(ResponseReader reader) {
        // readObject gives the inner ObjectReader a reader limited to this object's fields. If the
        // result is null, the Data constructor's non-null check fails.
        final GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo getInvitedCustomerDealerInfo = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo>() {
          @Override
          public GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo read(ResponseReader reader) {
            return getInvitedCustomerDealerInfoFieldMapper.map(reader);
          }
        });
        return new GetInvitedCustomerDealerInfoQuery.Data(getInvitedCustomerDealerInfo);
      }
    }
  }

  public static class GetInvitedCustomerDealerInfo {
    /**
     * Descriptors are matched by position: the mapper and the marshaller both use indexes 0 to 4.
     * Reordering this array without changing both of them assigns values to the wrong fields.
     * dealer_phone is the only entry marked optional.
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

    /**
     * This is the only nullable field. The constructor does not check it, and equals and hashCode
     * compare it with null in mind.
     */
    @Nullable final String dealer_phone;

    @Nonnull final String dealer_email;

    @Nonnull final List<GetInvitedCustomerDealerInfoQuery.Location> locations;

    private volatile String $toString;
    private volatile int $hashCode;
    private volatile boolean $hashCodeMemoized;

    public GetInvitedCustomerDealerInfo(@Nonnull String __typename, @Nonnull String dealer_name, @Nullable String dealer_phone, @Nonnull String dealer_email, @Nonnull List<GetInvitedCustomerDealerInfoQuery.Location> locations) {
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
    public List<GetInvitedCustomerDealerInfoQuery.Location> locations() {
      return this.locations;
    }

    /**
     * Writes the five fields in descriptor order. The list is written one item at a time: each
     * item is cast to Location and written through its own marshaller, so an element of any other
     * type throws ClassCastException.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], dealer_name);
          writer.writeString($responseFields[2], dealer_phone);
          writer.writeString($responseFields[3], dealer_email);
          writer.writeList($responseFields[4], locations, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((GetInvitedCustomerDealerInfoQuery.Location) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built only once. A null dealer_phone prints as "null", and the locations part comes from
      // List.toString, which calls each Location.toString in list order.
      if ($toString == null) {
        $toString = "GetInvitedCustomerDealerInfo{"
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
      if (o instanceof GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo) {
        GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo that = (GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo) o;
        // Field-by-field equality. dealer_phone is compared so that two nulls count as equal, and
        // the locations lists must hold equal elements in the same order.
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
      // For each field in declaration order, h is multiplied by 1000003 and then XORed with that
      // field's hash. A null dealer_phone adds 0. Integer overflow wraps around, which only
      // spreads the bits. List.hashCode depends on order, so the same locations in a different
      // order give a different hash.
      if (!$hashCodeMemoized) {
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

    public static final class Mapper implements ResponseFieldMapper<GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo> {
      /**
       * One Location.Mapper is shared by every item in the list, since it holds no state.
       */
      final GetInvitedCustomerDealerInfoQuery.Location.Mapper locationFieldMapper = new GetInvitedCustomerDealerInfoQuery.Location.Mapper();

      @Override
      public GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo map(ResponseReader reader) {
        // Fields are read in descriptor order. Whatever the reader returns is passed straight to
        // the constructor, so the required-field checks only happen there.
        final String __typename = reader.readString($responseFields[0]);
        final String dealer_name = reader.readString($responseFields[1]);
        final String dealer_phone = reader.readString($responseFields[2]);
        final String dealer_email = reader.readString($responseFields[3]);
        // Each list item is read as an object and mapped by the shared Location.Mapper. An empty
        // list in the reply produces a Location list with no entries.
        final List<GetInvitedCustomerDealerInfoQuery.Location> locations = reader.readList($responseFields[4], new ResponseReader.ListReader<GetInvitedCustomerDealerInfoQuery.Location>() {
          @Override
          public GetInvitedCustomerDealerInfoQuery.Location read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetInvitedCustomerDealerInfoQuery.Location>() {
              @Override
              public GetInvitedCustomerDealerInfoQuery.Location read(ResponseReader reader) {
                return locationFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetInvitedCustomerDealerInfoQuery.GetInvitedCustomerDealerInfo(__typename, dealer_name, dealer_phone, dealer_email, locations);
      }
    }
  }

  public static class Location {
    /**
     * id is declared with CustomType.ID, so it is read and written through the custom-type methods
     * that take this descriptor. alreadyUsed is the only non-string field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("address", "address", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("city", "city", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("state", "state", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("zip_code", "zip_code", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("alreadyUsed", "alreadyUsed", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull final String __typename;

    @Nonnull final String id;

    @Nonnull final String address;

    @Nonnull final String city;

    @Nonnull final String state;

    @Nonnull final String zip_code;

    @Nonnull final String country;

    /**
     * A primitive boolean can never be null, so the constructor has nothing to check for it and
     * always stores it.
     */
    final boolean alreadyUsed;

    private volatile String $toString;
    private volatile int $hashCode;
    private volatile boolean $hashCodeMemoized;

    public Location(@Nonnull String __typename, @Nonnull String id, @Nonnull String address, @Nonnull String city, @Nonnull String state, @Nonnull String zip_code, @Nonnull String country, boolean alreadyUsed) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.address = Utils.checkNotNull(address, "address == null");
      this.city = Utils.checkNotNull(city, "city == null");
      this.state = Utils.checkNotNull(state, "state == null");
      this.zip_code = Utils.checkNotNull(zip_code, "zip_code == null");
      this.country = Utils.checkNotNull(country, "country == null");
      this.alreadyUsed = alreadyUsed;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public String id() {
      return this.id;
    }

    @Nonnull
    public String address() {
      return this.address;
    }

    @Nonnull
    public String city() {
      return this.city;
    }

    @Nonnull
    public String state() {
      return this.state;
    }

    @Nonnull
    public String zip_code() {
      return this.zip_code;
    }

    @Nonnull
    public String country() {
      return this.country;
    }

    public boolean alreadyUsed() {
      return this.alreadyUsed;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField. It only works while
          // index 1 is still the forCustomType descriptor.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], address);
          writer.writeString($responseFields[3], city);
          writer.writeString($responseFields[4], state);
          writer.writeString($responseFields[5], zip_code);
          writer.writeString($responseFields[6], country);
          writer.writeBoolean($responseFields[7], alreadyUsed);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Location{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "address=" + address + ", "
          + "city=" + city + ", "
          + "state=" + state + ", "
          + "zip_code=" + zip_code + ", "
          + "country=" + country + ", "
          + "alreadyUsed=" + alreadyUsed
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetInvitedCustomerDealerInfoQuery.Location) {
        GetInvitedCustomerDealerInfoQuery.Location that = (GetInvitedCustomerDealerInfoQuery.Location) o;
        // alreadyUsed is compared with == because it is a primitive. All the other fields are
        // non-null, so equals is called on them directly.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.address.equals(that.address)
         && this.city.equals(that.city)
         && this.state.equals(that.state)
         && this.zip_code.equals(that.zip_code)
         && this.country.equals(that.country)
         && this.alreadyUsed == that.alreadyUsed;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= address.hashCode();
        h *= 1000003;
        h ^= city.hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        h *= 1000003;
        h ^= zip_code.hashCode();
        h *= 1000003;
        h ^= country.hashCode();
        h *= 1000003;
        // Boolean.hashCode returns 1231 for true and 1237 for false, so two locations that differ
        // only in this flag still get different hashes.
        h ^= Boolean.valueOf(alreadyUsed).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetInvitedCustomerDealerInfoQuery.Location> {
      @Override
      public GetInvitedCustomerDealerInfoQuery.Location map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // As when writing, index 1 must stay the custom-type descriptor for this cast to work, and
        // the value is returned as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String address = reader.readString($responseFields[2]);
        final String city = reader.readString($responseFields[3]);
        final String state = reader.readString($responseFields[4]);
        final String zip_code = reader.readString($responseFields[5]);
        final String country = reader.readString($responseFields[6]);
        // booleanValue() unboxes the result. A null from the reader would throw
        // NullPointerException here, before the Location constructor runs.
        final boolean alreadyUsed = reader.readBoolean($responseFields[7]).booleanValue();
        return new GetInvitedCustomerDealerInfoQuery.Location(__typename, id, address, city, state, zip_code, country, alreadyUsed);
      }
    }
  }
}
