package com.dalbelio.module.pay.data;

/**
 * Stand-in for the pay module's reading of an Alipay SDK answer
 * ("resultStatus={9000};memo={...};result={...}"): its status, memo and result text.
 */
public class AliPayResult {

  private String resultStatus;
  private String result = "";
  private String memo;

  public AliPayResult(String rawResult) {
    if (rawResult == null) {
      return;
    }
    for (String part : rawResult.split(";")) {
      int open = part.indexOf("={");
      if (open < 0 || !part.endsWith("}")) {
        continue;
      }
      String key = part.substring(0, open).trim();
      String value = part.substring(open + 2, part.length() - 1);
      if ("resultStatus".equals(key)) {
        resultStatus = value;
      } else if ("result".equals(key)) {
        result = value;
      } else if ("memo".equals(key)) {
        memo = value;
      }
    }
  }

  public String getResultStatus() {
    return resultStatus;
  }

  public String getResult() {
    return result;
  }

  public String getMemo() {
    return memo;
  }
}
