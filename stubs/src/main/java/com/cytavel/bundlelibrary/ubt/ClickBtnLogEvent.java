package com.cytavel.bundlelibrary.ubt;

/**
 * Stand-in for the framework's button-click event: button, page, category and an optional
 * addition (its type and value).
 */
public class ClickBtnLogEvent {

  private final String button;
  private final String page;
  private final String category;
  private String additionType;
  private String additionValue;

  public ClickBtnLogEvent(String button, String page, String category) {
    this.button = button;
    this.page = page;
    this.category = category;
  }

  public ClickBtnLogEvent(String button, String page, String category, String additionType,
      String additionValue) {
    this(button, page, category);
    this.additionType = additionType;
    this.additionValue = additionValue;
  }

  @Override
  public String toString() {
    return "CLICK " + button + "/" + page + "/" + category
        + (additionType == null ? "" : " " + additionType + "=" + additionValue);
  }
}
