package com.dalbelio.module.pay.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the pay module's reading of an Alipay SDK result string
 * ({@code resultStatus={...};memo={...};result={...}}).
 */
public class AliPayResult {

  private String resultStatus;
  private String memo;
  private String result;

  public AliPayResult(String raw) {
    resultStatus = part(raw, "resultStatus");
    memo = part(raw, "memo");
    result = part(raw, "result");
  }

  private static String part(String raw, String key) {
    if (raw == null) {
      return "";
    }
    Matcher m = Pattern.compile("(?:^|;)" + key + "=\\{([^}]*)\\}").matcher(raw);
    return m.find() ? m.group(1) : "";
  }

  public String getResultStatus() {
    return resultStatus;
  }

  public String getMemo() {
    return memo;
  }

  public String getResult() {
    return result;
  }
}
