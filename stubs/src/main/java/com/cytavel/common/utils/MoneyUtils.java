package com.cytavel.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the framework's money formatter: at most two decimals, without trailing zeros
 * (299.0 -> "299", 0.5 -> "0.5"), or with two decimals always.
 */
public final class MoneyUtils {

  private MoneyUtils() {
  }

  public static String format(double amount) {
    BigDecimal value = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
    return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
  }

  /** Always two decimals (12 -> "12.00"). */
  public static String formatTwoDecimals(double amount) {
    return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
  }
}
