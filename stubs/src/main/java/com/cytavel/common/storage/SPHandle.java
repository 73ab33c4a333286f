package com.cytavel.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the framework's SharedPreferences handle: one named preference file.
 */
public final class SPHandle {

  private final SharedPreferences prefs;

  private SPHandle(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static SPHandle getInstance(Context context, String name) {
    return new SPHandle(context.getSharedPreferences(name, Context.MODE_PRIVATE));
  }

  /** Removes every key of the file. */
  public String getString(String key, String defValue) {
    return prefs.getString(key, defValue);
  }

  public void clear() {
    prefs.edit().clear().commit();
  }
}
