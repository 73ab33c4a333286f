package com.cytavel.common.utils;

import android.content.Context;

/**
 * Stand-in for the framework's display helper: pixels to scaled pixels by the screen's font
 * density.
 */
public final class DisplayHelper {

  private DisplayHelper() {
  }

  public static int px2sp(Context context, float px) {
    return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
  }
}
