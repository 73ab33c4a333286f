package com.cytavel.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the framework's figure formatting of ride totals.
 */
public final class DistanceUtils {

  private DistanceUtils() {
  }

  /** The value with {@code scale} decimals, "0" for none. */
  public static String format(BigDecimal value, int scale) {
    return value == null ? "0" : value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
  }
}
