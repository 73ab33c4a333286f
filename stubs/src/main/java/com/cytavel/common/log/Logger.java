package com.cytavel.common.log;

import android.util.Log;

/**
 * Stand-in for the framework's logger: writes to the Android log.
 */
public final class Logger {

  private static final String TAG = "userbundle";

  private Logger() {
  }

  public static void error(String message, Throwable e) {
    Log.e(TAG, message, e);
  }
}
