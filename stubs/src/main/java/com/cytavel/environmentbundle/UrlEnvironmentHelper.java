package com.cytavel.environmentbundle;

/**
 * Stand-in for the framework's H5 address helper: pages are served under the base URL given by
 * the setting {@code -Duserbundle.web=URL} (this machine by default).
 */
public final class UrlEnvironmentHelper {

  public static final String SETTING = "userbundle.web";

  private UrlEnvironmentHelper() {
  }

  public static String getBaseUrl() {
    return System.getProperty(SETTING, "http://localhost:8080/h5/");
  }

  /** The app's system code sent with its login requests ("62", as its other requests send). */
  public static String getSystemCode() {
    return "62";
  }

  /** The page for a query such as {@code guid=...}. */
  public static String buildUrl(String query) {
    return getBaseUrl() + "?" + query;
  }
}
