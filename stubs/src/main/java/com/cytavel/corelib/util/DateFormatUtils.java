package com.cytavel.corelib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the framework's date formatting.
 */
public final class DateFormatUtils {

  private DateFormatUtils() {
  }

  public static String format(Date date, String pattern) {
    return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
  }
}
