package com.cytavel.bundlelibrary.ubt;

import com.cytavel.corebundle.ubt.LogEvents;

/**
 * Stand-in for the framework's payment event: pay type, result (1 paid), order, amount and user.
 */
public class PaymentLogEvent extends LogEvents {

  public PaymentLogEvent(String type, int result, String orderNo, double amount, String userGuid) {
    super("payment", type, String.valueOf(result));
    getAdditions().put("orderNo", orderNo);
    getAdditions().put("amount", String.valueOf(amount));
    getAdditions().put("userGuid", userGuid);
  }
}
