package com.cytavel.corebundle.ubt;

import android.content.Context;
import android.util.Log;

import com.talrelia.ckubt.event.UBTEvent;

import java.util.Arrays;

/**
 * Stand-in for the framework's analytics logger: each event is written to the log.
 */
public final class UbtLogger {

  private static final String TAG = "UbtLogger";

  private UbtLogger() {
  }

  public static void onEvent(Context context, LogEvents event) {
    Log.i(TAG, String.valueOf(event));
  }

  public static void onEvent(Context context, UBTEvent event) {
    Log.i(TAG, String.valueOf(event));
  }

  public static void onEventWithParams(Context context, UBTEvent event, String[] params) {
    Log.i(TAG, event + " " + Arrays.toString(params));
  }
}
