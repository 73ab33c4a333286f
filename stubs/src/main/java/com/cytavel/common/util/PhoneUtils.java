package com.cytavel.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;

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

  /** Opens the dialer with the number filled in. */
  public static void callPhone(Context context, String number) {
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
