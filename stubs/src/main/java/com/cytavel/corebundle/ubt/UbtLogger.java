package com.cytavel.corebundle.ubt;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the framework's analytics logger: each event (with its key/value parameters) is
 * written to the log under the tag "UBT".
 */
public final class UbtLogger {

  private UbtLogger() {
  }

  public static void onEvent(Context context, Object event, String... params) {
    Log.i("UBT", event + (params.length == 0 ? "" : " " + Arrays.toString(params)));
  }
}
