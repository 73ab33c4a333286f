package com.cytavel.common.utils;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.annotate.JsonSerialize;

import java.util.ArrayList;

/**
 * Stand-in for the framework's JSON helper: objects to JSON and back (here with Jackson); a value
 * that cannot be read or written gives null.
 */
public final class GsonUtils {

  private static final ObjectMapper MAPPER = new ObjectMapper();

  static {
    MAPPER.configure(SerializationConfig.Feature.FAIL_ON_EMPTY_BEANS, false);
    MAPPER.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    MAPPER.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
  }

  private GsonUtils() {
  }

  public static String toJson(Object value) {
    try {
      return MAPPER.writeValueAsString(value);
    } catch (Exception e) {
      return null;
    }
  }

  public static <T> ArrayList<T> fromJsonToList(String json, Class<T> clazz) {
    if (json == null || json.isEmpty()) {
      return null;
    }
    try {
      return MAPPER.readValue(json,
          MAPPER.getTypeFactory().constructCollectionType(ArrayList.class, clazz));
    } catch (Exception e) {
      return null;
    }
  }

  public static <T> T fromJson(String json, Class<T> clazz) {
    if (json == null || json.isEmpty()) {
      return null;
    }
    try {
      return MAPPER.readValue(json, clazz);
    } catch (Exception e) {
      return null;
    }
  }
}
