package com.cytavel.logging;

import android.util.Log;

/**
 * Stand-in for the framework's logger.
 */
public final class EasyLog {

  private EasyLog() {
  }

  public static void error(String tag, Exception e) {
    Log.e(tag, String.valueOf(e.getMessage()), e);
  }
}
