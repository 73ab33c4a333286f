package com.cytavel.bundlelibrary.business.view.swh.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Stand-in for the framework's tab entry: the name shown and the type its screen switches on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TabItem {

  private String name;
  private int type;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
