package com.cytavel.corebundle.ubt;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the framework's analytics (UBT) logger: each event is written to the Android log.
 */
public final class UbtLogger {

  private UbtLogger() {
  }

  public static void onEvent(Context context, LogEvents event) {
    if (event != null) {
      Log.i("UBT", event.toString());
    }
  }
}
