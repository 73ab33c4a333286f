package com.cytavel.environmentbundle;

/**
 * Stand-in for the framework's environment settings: the system code that login requests send,
 * given by the setting {@code -Duserbundle.systemCode=CODE} (none by default).
 */
public final class EnvironmentManager {

  public static final String SETTING_SYSTEM_CODE = "userbundle.systemCode";

  private static final EnvironmentManager INSTANCE = new EnvironmentManager();

  private EnvironmentManager() {
  }

  public static EnvironmentManager getInstance() {
    return INSTANCE;
  }

  public String getSystemCode() {
    return System.getProperty(SETTING_SYSTEM_CODE);
  }
}
