package com.cytavel.bundlelibrary.ubt;

import com.cytavel.corebundle.ubt.LogEvents;

/**
 * Stand-in for the framework's button-click event: button, page and business, optionally one
 * addition (a key and its value).
 */
public class ClickBtnLogEvent extends LogEvents {

  public ClickBtnLogEvent() {
  }

  public ClickBtnLogEvent(String btnName, String pageName, String businessType) {
    put("btnName", btnName);
    put("pageName", pageName);
    put("businessType", businessType);
  }

  public ClickBtnLogEvent(String btnName, String pageName, String businessType, String additionKey,
      String additionValue) {
    this(btnName, pageName, businessType);
    put(additionKey, additionValue);
  }

  public ClickBtnLogEvent setAddition(String key, String value) {
    put(key, value);
    return this;
  }
}
