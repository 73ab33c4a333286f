package com.cytavel.corebundle.app;

import android.app.Application;

/**
 * Stand-in for the host app's Application: it keeps the application context for the framework
 * stand-ins (user store, preferences) that are reached without a context.
 */
public class HostApplication extends Application {

  private static Application instance;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }

  public static Application get() {
    return instance;
  }
}
