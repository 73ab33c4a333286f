package com.talrelia.ckubt.event;

/**
 * Stand-in for the analytics SDK's event: the key that is reported and a readable description.
 */
public class UBTEvent {

  private String key;
  private String description;

  protected UBTEvent() {
  }

  public UBTEvent(String key, String description) {
    this.key = key;
    this.description = description;
  }

  public String getKey() {
    return key;
  }

  public String getDescription() {
    return description;
  }

  @Override
  public String toString() {
    return key + " " + description;
  }
}
