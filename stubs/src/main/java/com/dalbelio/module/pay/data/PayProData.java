package com.dalbelio.module.pay.data;

/**
 * Stand-in for the pay module's payment configuration (from "user.deposit.configInfo"): the
 * pre-order actions for WeChat and Alipay, and the chosen pay type and price.
 */
@lombok.Data
public class PayProData {
  private String wxAction;
  private String aliAction;
  private int payType;
  private String price;
}
