package com.cytavel.bundlelibrary.ubt;

/**
 * Stand-in for the framework's payment event: pay type, result (1 paid), order, amount, user.
 */
public class PaymentLogEvent {

  private final String type;
  private final int result;
  private final String orderNo;
  private final double amount;
  private final String userGuid;

  public PaymentLogEvent(String type, int result, String orderNo, double amount, String userGuid) {
    this.type = type;
    this.result = result;
    this.orderNo = orderNo;
    this.amount = amount;
    this.userGuid = userGuid;
  }

  @Override
  public String toString() {
    return "PAY " + type + " result=" + result + " " + orderNo + " " + amount + " " + userGuid;
  }
}
