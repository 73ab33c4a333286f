package com.cytavel.bundlelibrary.ubt;

/**
 * Stand-in for the framework's page-view event: page name, category and the ad source it came
 * from.
 */
public class PageViewLogEvent {

  private final String page;
  private final String category;
  private String adSource;

  public PageViewLogEvent(String page, String category) {
    this.page = page;
    this.category = category;
  }

  public PageViewLogEvent andAdSource(String adSource) {
    this.adSource = adSource;
    return this;
  }

  @Override
  public String toString() {
    return "PV " + page + "/" + category + (adSource == null ? "" : " adSource=" + adSource);
  }
}
