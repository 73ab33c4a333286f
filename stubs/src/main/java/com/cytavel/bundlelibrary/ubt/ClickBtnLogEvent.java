package com.cytavel.bundlelibrary.ubt;

import com.cytavel.corebundle.ubt.LogEvents;

/**
 * Stand-in for the framework's button-click analytics event.
 */
public class ClickBtnLogEvent extends LogEvents {

  public ClickBtnLogEvent() {
  }

  public ClickBtnLogEvent(String name, String page, String category) {
    super(name, page, category);
  }

  /** An event with one addition. */
  public ClickBtnLogEvent(String name, String page, String category, String key, String value) {
    super(name, page, category);
    setAddition(key, value);
  }

  /** Adds one key/value to the event and returns it. */
  public ClickBtnLogEvent setAddition(String key, String value) {
    getAdditions().put(key, value);
    return this;
  }
}
