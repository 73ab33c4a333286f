package com.cytavel.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the framework's counting limiter, the one store of the module's counters (the
 * daily counter and the dialog limiter count here too): allows an action at most {@code times}
 * within a period of {@code days} days and at most {@code total} times overall; counters are kept
 * in SharedPreferences under the given keys.
 */
public final class LimitCountUtils {

  private static final String PREFS = "limit_count";
  private static final long DAY = 24L * 60 * 60 * 1000;

  private LimitCountUtils() {
  }

  /** Whether one more is allowed, and then counts it. */
  public static boolean checkLimit(Context context, String countKey, String dateKey, int days,
      int times, int total) {
    if (!isAllowed(context, countKey, dateKey, days, times, total)) {
      return false;
    }
    increase(context, countKey, dateKey, days);
    return true;
  }

  /** Whether one more is allowed, without counting it. */
  public static boolean isAllowed(Context context, String countKey, String dateKey, int days,
      int times, int total) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    int count = inWindow(prefs, dateKey, days) ? prefs.getInt(countKey, 0) : 0;
    return count < times && prefs.getInt(countKey + "_total", 0) < total;
  }

  /** Counts one more in today's window. */
  public static void increase(Context context, String countKey, String dateKey) {
    increase(context, countKey, dateKey, 1);
  }

  private static void increase(Context context, String countKey, String dateKey, int days) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    boolean same = inWindow(prefs, dateKey, days);
    prefs.edit()
        .putLong(dateKey, same ? prefs.getLong(dateKey, 0) : System.currentTimeMillis())
        .putInt(countKey, (same ? prefs.getInt(countKey, 0) : 0) + 1)
        .putInt(countKey + "_total", prefs.getInt(countKey + "_total", 0) + 1)
        .apply();
  }

  private static boolean inWindow(SharedPreferences prefs, String dateKey, int days) {
    return System.currentTimeMillis() - prefs.getLong(dateKey, 0) < (long) days * DAY;
  }
}
