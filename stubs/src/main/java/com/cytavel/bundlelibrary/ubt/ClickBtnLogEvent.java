package com.cytavel.bundlelibrary.ubt;

import com.cytavel.corebundle.ubt.LogEvents;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Stand-in for the framework's button-click event: the button is its key; the page, the business
 * and any additions (key=value) its description.
 */
public class ClickBtnLogEvent extends LogEvents {

  @JsonCreator
  public ClickBtnLogEvent(@JsonProperty("key") String key, @JsonProperty("description") String description) {
    super(key, description);
  }

  public ClickBtnLogEvent(String btnName, String pageName, String businessType) {
    this(btnName, pageName + " " + businessType);
  }

  public ClickBtnLogEvent(String btnName, String pageName, String businessType, String additionKey,
      String additionValue) {
    this(btnName, pageName + " " + businessType + " " + additionKey + "=" + additionValue);
  }

  /** The same click with one more addition. */
  public ClickBtnLogEvent setAddition(String key, String value) {
    return new ClickBtnLogEvent(getKey(), getDescription() + " " + key + "=" + value);
  }
}
