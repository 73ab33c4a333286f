package com.cytavel.common.utils;

import android.content.Context;

/**
 * Stand-in for the framework's display helper: density-independent pixels to pixels, and pixels
 * to scaled pixels by the screen's font density.
 */
public final class DisplayHelper {

  private DisplayHelper() {
  }

  public static int dp2px(Context context, float dp) {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  public static int px2sp(Context context, float px) {
    return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
  }
}
