package com.cytavel.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the framework's counting limiter: allows an action at most {@code times} within a
 * period of {@code days} days and at most {@code total} times overall; counters are kept in
 * SharedPreferences under the given keys.
 */
public final class LimitCountUtils {

  private static final String PREFS = "limit_count";
  private static final long DAY = 24L * 60 * 60 * 1000;

  private LimitCountUtils() {
  }

  public static boolean checkLimit(Context context, String countKey, String dateKey, int days,
      int times, int total) {
    SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    long now = System.currentTimeMillis();
    long start = prefs.getLong(dateKey, 0);
    int count = prefs.getInt(countKey, 0);
    int all = prefs.getInt(countKey + "_total", 0);
    if (now - start >= days * DAY) {
      start = now;
      count = 0;
    }
    if (count >= times || all >= total) {
      return false;
    }
    prefs.edit().putLong(dateKey, start).putInt(countKey, count + 1)
        .putInt(countKey + "_total", all + 1).apply();
    return true;
  }
}
