package com.cytavel.common.utils;

import android.content.Context;

/**
 * Stand-in for the framework's display helper: dp to pixels on the context's display.
 */
public final class DisplayHelper {

  private DisplayHelper() {
  }

  public static int dpToPx(Context context, float dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}
