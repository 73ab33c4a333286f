package com.cytavel.corebundle.ubt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the framework's analytics event: its named values, in the order they were given.
 */
public class LogEvents {

  public Map<String, String> values = new LinkedHashMap<>();

  protected void put(String key, String value) {
    values.put(key, value);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + values;
  }
}
