package com.talrelia.ckubt.event;

/**
 * Stand-in for the analytics SDK's debug record: a key and a readable description.
 */
public class UBTDebug extends UBTEvent {

  public UBTDebug(String key, String description) {
    super(key, description);
  }
}
