package com.cytavel.corebundle.ubt;

import com.talrelia.ckubt.event.UBTEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the framework's analytics event: a name, the page it belongs to, a category and
 * extra key/value additions.
 */
public class LogEvents extends UBTEvent {

  private String name;
  private String page;
  private String category;
  private Map<String, String> additions = new LinkedHashMap<>();

  public LogEvents() {
  }

  public LogEvents(String name, String page, String category) {
    this.name = name;
    this.page = page;
    this.category = category;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPage() {
    return page;
  }

  public void setPage(String page) {
    this.page = page;
  }

  public String getCategory() {
    return category;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  public Map<String, String> getAdditions() {
    return additions;
  }

  public void setAdditions(Map<String, String> additions) {
    this.additions = additions;
  }

  @Override
  public String toString() {
    return name + " " + page + " " + category + " " + additions;
  }
}
