package com.talrelia.ckubt;

/**
 * Stand-in for the analytics SDK's recorder: it keeps the global info that events carry.
 */
public final class UBTEventRecorder {

  private static final UBTEventRecorder INSTANCE = new UBTEventRecorder();

  private UBTGlobalInfoConfig config;

  public static UBTEventRecorder getInstance() {
    return INSTANCE;
  }

  public void config(UBTGlobalInfoConfig config) {
    this.config = config;
  }

  public UBTGlobalInfoConfig getConfig() {
    return config;
  }
}
