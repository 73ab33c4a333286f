package com.cytavel.bundlelibrary.business.view.swh.model.entity;

/**
 * Stand-in for the framework's switch tab: its type (1 bike, 2 e-bike, ...) and its title, as the
 * host stores the last tabs in the preferences.
 */
public class TabItem {

  private int type;
  private String title;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
