package com.talrelia.ckubt;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's record helper: each record is written to the log.
 */
public final class UBTRecordHelper {

  private UBTRecordHelper() {
  }

  public static void recordException(Throwable e, String key, String value) {
    Log.w("UBTRecordHelper", key + "=" + value, e);
  }
}
