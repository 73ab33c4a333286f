package com.cytavel.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for the framework's money formatter: at most two decimals, without trailing zeros
 * (299.0 -> "299", 0.5 -> "0.5").
 */
public final class MoneyUtils {

  private MoneyUtils() {
  }

  public static String format(double amount) {
    BigDecimal value = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
    return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
  }
}
