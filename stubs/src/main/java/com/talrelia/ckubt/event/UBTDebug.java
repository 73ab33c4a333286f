package com.talrelia.ckubt.event;

/**
 * Stand-in for the analytics SDK's debug event: logged like an event.
 */
public class UBTDebug extends UBTEvent {

  public UBTDebug(String key, String name) {
    super(key, name);
  }
}
