package com.talrelia.ckubt.event;

/**
 * Stand-in for the analytics SDK's event: its key and its description.
 */
public class UBTEvent {

  private final String key;
  private final String name;

  public UBTEvent(String key, String name) {
    this.key = key;
    this.name = name;
  }

  @Override
  public String toString() {
    return key + "(" + name + ")";
  }
}
