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

  /**
   * Whether the text is a valid resident ID number: 18 characters, 17 digits and the check
   * character of GB 11643 (0-9 or X), with a real date of birth.
   */
  public static boolean isValidCarNo(String cardNo) {
    if (cardNo == null || !cardNo.matches("\\d{17}[0-9Xx]")) {
      return false;
    }
    try {
      java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd");
      format.setLenient(false);
      format.parse(cardNo.substring(6, 14));
    } catch (java.text.ParseException e) {
      return false;
    }
    int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    int sum = 0;
    for (int i = 0; i < 17; i++) {
      sum += (cardNo.charAt(i) - '0') * weights[i];
    }
    return Character.toUpperCase(cardNo.charAt(17)) == "10X98765432".charAt(sum % 11);
  }

  /** An 11-digit mobile number with its middle four digits hidden: 138****5678; others as given. */
  public static String formatMobile(String mobile) {
    if (mobile == null || !mobile.matches("\\d{11}")) {
      return mobile;
    }
    return mobile.substring(0, 3) + "****" + mobile.substring(7);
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
