package com.cytavel.logging;

import android.util.Log;

/**
 * Stand-in for the framework's logger: errors go to the Android log.
 */
public final class EasyLog {

  private EasyLog() {
  }

  public static void error(String tag, Throwable e) {
    Log.e(tag, String.valueOf(e.getMessage()), e);
  }
}
