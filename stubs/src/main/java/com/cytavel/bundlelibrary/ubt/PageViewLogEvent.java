package com.cytavel.bundlelibrary.ubt;

import com.cytavel.corebundle.ubt.LogEvents;

/**
 * Stand-in for the framework's page-view event: the page's name and its category.
 */
public class PageViewLogEvent extends LogEvents {

  public PageViewLogEvent() {
  }

  public PageViewLogEvent(String name, String category) {
    super(name, null, category);
  }
}
