package com.cytavel.corebundle.ubt;

import com.talrelia.ckubt.event.UBTEvent;

/**
 * Stand-in for the framework's analytics event base: the page-view and click events; the logger
 * takes them as events.
 */
public class LogEvents extends UBTEvent {

  public LogEvents(String key, String description) {
    super(key, description);
  }
}
