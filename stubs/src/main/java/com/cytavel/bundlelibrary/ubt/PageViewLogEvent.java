package com.cytavel.bundlelibrary.ubt;

import com.cytavel.corebundle.ubt.LogEvents;

/**
 * Stand-in for the framework's page-view event: page and business.
 */
public class PageViewLogEvent extends LogEvents {

  public PageViewLogEvent() {
  }

  public PageViewLogEvent(String pageName, String businessType) {
    put("pageName", pageName);
    put("businessType", businessType);
  }
}
