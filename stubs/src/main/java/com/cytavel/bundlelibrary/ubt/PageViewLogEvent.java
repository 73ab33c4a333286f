package com.cytavel.bundlelibrary.ubt;

import com.talrelia.ckubt.event.UBTEvent;

/**
 * Stand-in for the framework's page-view event: the page's key and its description.
 */
public class PageViewLogEvent extends UBTEvent {

  public PageViewLogEvent(String key, String description) {
    super(key, description);
  }
}
