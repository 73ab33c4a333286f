package com.cytavel.common.util;

import android.content.Context;

import com.cytavel.core.util.LimitCountUtils;

/**
 * Stand-in for the framework's dialog limiter: how often a prompt may show, counted in the
 * module's one counter store.
 */
public final class DialogShowLimiter {

  private DialogShowLimiter() {
  }

  /** At most {@code times} within {@code days} days and {@code total} in all. */
  public static boolean canShowAtIntervals(Context context, String countKey, String timeKey,
      int days, int times, int total) {
    return LimitCountUtils.isAllowed(context, countKey, timeKey, days, times, total);
  }

  /** At most {@code times} a day. */
  public static boolean canShow(Context context, String countKey, String timeKey, int times) {
    return LimitCountUtils.isAllowed(context, countKey, timeKey, 1, times, Integer.MAX_VALUE);
  }

  /** At most {@code total} in all. */
  public static boolean canShowByCount(Context context, String countKey, String timeKey, int total) {
    return LimitCountUtils.isAllowed(context, countKey, timeKey, 1, Integer.MAX_VALUE, total);
  }

  public static void recordShow(Context context, String countKey, String timeKey) {
    LimitCountUtils.increase(context, countKey, timeKey);
  }
}
