package com.cytavel.corebundle.ubt;

import android.content.Context;
import android.util.Log;

import com.talrelia.ckubt.event.UBTEvent;

import java.util.Arrays;

/**
 * Stand-in for the framework's analytics logger: each event is written to the log with its
 * key/value parameters.
 */
public final class UbtLogger {

  public static final String TAG = "UBT";

  private UbtLogger() {
  }

  public static void onEvent(Context context, UBTEvent event, String... params) {
    Log.i(TAG, event + " " + Arrays.toString(params));
  }
}
