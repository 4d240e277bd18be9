// Stands in for the variables writer of the AWS AppSync Android SDK runtime (aws-android-sdk-appsync,
// not served): writes an operation's variables into a JSON object.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.ScalarType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

class JsonInputFieldWriter implements InputFieldWriter {
  private final JSONObject json;

  JsonInputFieldWriter(JSONObject json) {
    this.json = json;
  }

  private void put(String fieldName, Object value) throws IOException {
    try {
      json.put(fieldName, value == null ? JSONObject.NULL : value);
    } catch (JSONException e) {
      throw new IOException(e);
    }
  }

  @Override
  public void writeString(String fieldName, String value) throws IOException {
    put(fieldName, value);
  }

  @Override
  public void writeInt(String fieldName, Integer value) throws IOException {
    put(fieldName, value);
  }

  @Override
  public void writeLong(String fieldName, Long value) throws IOException {
    put(fieldName, value);
  }

  @Override
  public void writeDouble(String fieldName, Double value) throws IOException {
    put(fieldName, value);
  }

  @Override
  public void writeBoolean(String fieldName, Boolean value) throws IOException {
    put(fieldName, value);
  }

  @Override
  public void writeCustom(String fieldName, ScalarType scalarType, Object value) throws IOException {
    // The value goes in as given rather than through the scalar type's adapter as in the SDK, so a
    // custom type whose Java object is not a string, number or boolean is written as org.json
    // renders it.
    put(fieldName, value);
  }

  @Override
  public void writeObject(String fieldName, InputFieldMarshaller marshaller) throws IOException {
    put(fieldName, marshaller == null ? null : object(marshaller));
  }

  @Override
  public void writeList(String fieldName, ListWriter listWriter) throws IOException {
    if (listWriter == null) {
      put(fieldName, null);
      return;
    }
    final JSONArray array = new JSONArray();
    listWriter.write(new ListItemWriter() {
      @Override
      public void writeString(String value) {
        array.put(value == null ? JSONObject.NULL : value);
      }

      @Override
      public void writeInt(Integer value) {
        array.put(value == null ? JSONObject.NULL : value);
      }

      @Override
      public void writeLong(Long value) {
        array.put(value == null ? JSONObject.NULL : value);
      }

      @Override
      public void writeDouble(Double value) {
        array.put(value == null ? JSONObject.NULL : value);
      }

      @Override
      public void writeBoolean(Boolean value) {
        array.put(value == null ? JSONObject.NULL : value);
      }

      @Override
      public void writeCustom(ScalarType scalarType, Object value) {
        array.put(value == null ? JSONObject.NULL : value);
      }

      @Override
      public void writeObject(InputFieldMarshaller marshaller) throws IOException {
        array.put(marshaller == null ? JSONObject.NULL : object(marshaller));
      }
    });
    put(fieldName, array);
  }

  private static JSONObject object(InputFieldMarshaller marshaller) throws IOException {
    JSONObject object = new JSONObject();
    marshaller.marshal(new JsonInputFieldWriter(object));
    return object;
  }
}
