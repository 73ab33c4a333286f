package com.cytavel.bundlelibrary.ubt;

import com.cytavel.corebundle.ubt.LogEvents;

/**
 * Stand-in for the framework's page-view event: the page's name and its category, and the ad
 * source the page was opened from.
 */
public class PageViewLogEvent extends LogEvents {

  public PageViewLogEvent() {
  }

  public PageViewLogEvent(String name, String category) {
    super(name, null, category);
  }

  /** Adds the ad source the page was opened from and returns the event. */
  public PageViewLogEvent andAdSource(String adSource) {
    getAdditions().put("adSource", adSource);
    return this;
  }
}
