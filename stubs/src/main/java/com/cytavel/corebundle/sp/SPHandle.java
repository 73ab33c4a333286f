package com.cytavel.corebundle.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the framework's preference helper: one SharedPreferences file per name.
 */
public final class SPHandle {

  private final SharedPreferences prefs;

  private SPHandle(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static SPHandle getInstance(Context context, String name) {
    return new SPHandle(context.getSharedPreferences(name, Context.MODE_PRIVATE));
  }

  /** The app's default preference file. */
  public static SPHandle getDefault(Context context) {
    return getInstance(context, context.getPackageName() + "_preferences");
  }

  public boolean getBoolean(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }

  public int getInt(String key, int defValue) {
    return prefs.getInt(key, defValue);
  }

  public long getLong(String key, long defValue) {
    return prefs.getLong(key, defValue);
  }

  public String getString(String key, String defValue) {
    return prefs.getString(key, defValue);
  }

  public void putBoolean(String key, boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }

  public void putInt(String key, int value) {
    prefs.edit().putInt(key, value).apply();
  }

  public void putLong(String key, long value) {
    prefs.edit().putLong(key, value).apply();
  }

  public void putString(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }

  public void clear() {
    prefs.edit().clear().apply();
  }
}
