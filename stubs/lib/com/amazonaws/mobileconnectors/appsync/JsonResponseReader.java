// Stands in for the response reader of the AWS AppSync Android SDK runtime (aws-android-sdk-appsync,
// not served): hands the fields of one JSON object of the answer to a generated mapper.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ScalarType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class JsonResponseReader implements ResponseReader {
  private final JSONObject json;

  JsonResponseReader(JSONObject json) {
    this.json = json;
  }

  private Object value(ResponseField field) {
    return json.isNull(field.responseName()) ? null : json.opt(field.responseName());
  }

  @Override
  public String readString(ResponseField field) {
    Object value = value(field);
    return value == null ? null : value.toString();
  }

  @Override
  public Integer readInt(ResponseField field) {
    Object value = value(field);
    return value == null ? null : ((Number) value).intValue();
  }

  @Override
  public Long readLong(ResponseField field) {
    Object value = value(field);
    return value == null ? null : ((Number) value).longValue();
  }

  @Override
  public Double readDouble(ResponseField field) {
    Object value = value(field);
    return value == null ? null : ((Number) value).doubleValue();
  }

  @Override
  public Boolean readBoolean(ResponseField field) {
    return (Boolean) value(field);
  }

  @Override
  public <T> T readObject(ResponseField field, ObjectReader<T> objectReader) {
    Object value = value(field);
    return value == null ? null : objectReader.read(new JsonResponseReader((JSONObject) value));
  }

  @Override
  public <T> List<T> readList(ResponseField field, ListReader<T> listReader) {
    Object value = value(field);
    return value == null ? null : readItems((JSONArray) value, listReader);
  }

  @Override
  public <T> T readCustomType(ResponseField.CustomTypeField field) {
    return custom(field.scalarType(), value(field));
  }

  @Override
  public <T> T readConditional(ResponseField field, ConditionalTypeReader<T> conditionalTypeReader) {
    // Unlike the SDK, fragments and inline type conditions are not read, so any mapper that reads
    // a conditional field fails.
    throw new UnsupportedOperationException("fragments are not read");
  }

  @SuppressWarnings("unchecked")
  static <T> T custom(ScalarType scalarType, Object value) {
    // No scalar adapter decodes the value as in the SDK: a String-typed scalar gets the value's
    // text, any other gets the raw org.json value.
    if (value != null && scalarType.javaType() == String.class) {
      return (T) value.toString();
    }
    return (T) value;
  }

  static <T> List<T> readItems(JSONArray array, ListReader<T> listReader) {
    List<T> items = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      items.add(listReader.read(new ItemReader(array.isNull(i) ? null : array.opt(i))));
    }
    return items;
  }

  private static class ItemReader implements ListItemReader {
    private final Object value;

    ItemReader(Object value) {
      this.value = value;
    }

    @Override
    public String readString() {
      return value == null ? null : value.toString();
    }

    @Override
    public Integer readInt() {
      return value == null ? null : ((Number) value).intValue();
    }

    @Override
    public Long readLong() {
      return value == null ? null : ((Number) value).longValue();
    }

    @Override
    public Double readDouble() {
      return value == null ? null : ((Number) value).doubleValue();
    }

    @Override
    public Boolean readBoolean() {
      return (Boolean) value;
    }

    @Override
    public <T> T readCustomType(ScalarType scalarType) {
      return custom(scalarType, value);
    }

    @Override
    public <T> T readObject(ObjectReader<T> objectReader) {
      return value == null ? null : objectReader.read(new JsonResponseReader((JSONObject) value));
    }

    @Override
    public <T> List<T> readList(ListReader<T> listReader) {
      return value == null ? null : readItems((JSONArray) value, listReader);
    }
  }
}
