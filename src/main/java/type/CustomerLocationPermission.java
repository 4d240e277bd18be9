/*
 * An Apollo input value that pairs a location id with a dealerAccess integer. It is built through
 * Builder and written into a GraphQL request by marshaller.
 */
package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import javax.annotation.Nonnull;

public final class CustomerLocationPermission implements InputType {
  private final @Nonnull String id;

  private final int dealerAccess;

  /**
   * Package-private, so code outside this package gets instances only through builder().
   */
  CustomerLocationPermission(@Nonnull String id, int dealerAccess) {
    this.id = id;
    this.dealerAccess = dealerAccess;
  }

  public @Nonnull String id() {
    return this.id;
  }

  public int dealerAccess() {
    return this.dealerAccess;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // id is written as the ID custom scalar through CustomType, and dealerAccess as a plain
        // Int.
        writer.writeCustom("id", CustomType.ID, id);
        writer.writeInt("dealerAccess", dealerAccess);
      }
    };
  }

  public static final class Builder {
    private @Nonnull String id;

    /**
     * Defaults to 0 when dealerAccess() is never called.
     */
    private int dealerAccess;

    Builder() {
    }

    public Builder id(@Nonnull String id) {
      this.id = id;
      return this;
    }

    public Builder dealerAccess(int dealerAccess) {
      this.dealerAccess = dealerAccess;
      return this;
    }

    public CustomerLocationPermission build() {
      // build throws when id was never set; dealerAccess has no such check.
      Utils.checkNotNull(id, "id == null");
      return new CustomerLocationPermission(id, dealerAccess);
    }
  }
}
