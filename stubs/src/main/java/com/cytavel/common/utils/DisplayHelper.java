package com.cytavel.common.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Stand-in for the framework's display helper: screen size and dp conversion.
 */
public final class DisplayHelper {

  private DisplayHelper() {
  }

  public static Point getScreenSize(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return new Point(metrics.widthPixels, metrics.heightPixels);
  }

  public static int dp2px(Context context, float dp) {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public static int px2sp(Context context, float px) {
    return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
  }
}
