package com.cytavel.util;

/**
 * Stand-in for the framework's number helper: a whole number written in Chinese numerals
 * ("12" -> "十二", "105" -> "一百零五"); text that is no number comes back as it is.
 */
public final class NumberUtils {

  private static final String DIGITS = "零一二三四五六七八九";
  private static final String[] UNITS = {"", "十", "百", "千"};

  private NumberUtils() {
  }

  public static String toChineseNumber(String number) {
    int value;
    try {
      value = Integer.parseInt(number.trim());
    } catch (RuntimeException e) {
      return number;
    }
    if (value < 0 || value > 9999) {
      return number;
    }
    if (value == 0) {
      return "零";
    }
    StringBuilder out = new StringBuilder();
    String digits = String.valueOf(value);
    boolean zero = false;
    for (int i = 0; i < digits.length(); i++) {
      int d = digits.charAt(i) - '0';
      int unit = digits.length() - 1 - i;
      if (d == 0) {
        zero = true;
        continue;
      }
      if (zero) {
        out.append('零');
        zero = false;
      }
      if (!(d == 1 && unit == 1 && out.length() == 0)) {
        out.append(DIGITS.charAt(d));
      }
      out.append(UNITS[unit]);
    }
    return out.toString();
  }
}
