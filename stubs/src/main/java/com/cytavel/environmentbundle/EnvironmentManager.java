package com.cytavel.environmentbundle;

/**
 * Stand-in for the framework's environment settings: the system code that login requests send.
 */
public final class EnvironmentManager {

  private static final EnvironmentManager INSTANCE = new EnvironmentManager();

  private EnvironmentManager() {
  }

  public static EnvironmentManager getInstance() {
    return INSTANCE;
  }

  /** The app's system code ("62", as its other requests send). */
  public String getSystemCode() {
    return "62";
  }

  /** The environment's name for the pay module: setting userbundle.env, "test" by default. */
  public String getEnvironment() {
    return System.getProperty("userbundle.env", "test");
  }

  /** Requests are never encrypted here. */
  public boolean isEncrypt() {
    return false;
  }
}
