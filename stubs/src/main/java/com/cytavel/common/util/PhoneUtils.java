package com.cytavel.common.util;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Stand-in for the framework's phone helpers.
 */
public final class PhoneUtils {

  private PhoneUtils() {
  }

  /** The typeface of large figures (scores, amounts). */
  public static Typeface getTypeface(Context context) {
    return Typeface.create("sans-serif-condensed", Typeface.BOLD);
  }
}
