package com.cytavel.environmentbundle;

/**
 * Stand-in for the framework's environment settings: the system code sent with the login
 * requests (setting userbundle.systemCode, by default the app's "62"), the environment's name
 * (setting userbundle.env) and whether requests are encrypted (never here).
 */
public final class EnvironmentManager {

  private static final EnvironmentManager INSTANCE = new EnvironmentManager();

  public static EnvironmentManager getInstance() {
    return INSTANCE;
  }

  public String getSystemCode() {
    return System.getProperty("userbundle.systemCode", "62");
  }

  public String getEnvironment() {
    return System.getProperty("userbundle.env", "test");
  }

  public boolean isEncrypt() {
    return false;
  }
}
