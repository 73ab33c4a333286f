package com.cytavel.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the framework's preferences handle: one named SharedPreferences file.
 */
public final class SPHandle {

  private final SharedPreferences prefs;

  private SPHandle(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static SPHandle getInstance(Context context, String name) {
    return new SPHandle(context.getSharedPreferences(name, Context.MODE_PRIVATE));
  }

  public String getString(String key, String defValue) {
    return prefs.getString(key, defValue);
  }
}
