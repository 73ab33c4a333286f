package com.talrelia.ckubt;

import android.util.Log;

/**
 * Stand-in for the framework's exception recorder: the exception is written to the Android log.
 */
public final class UBTRecordHelper {

  private UBTRecordHelper() {
  }

  public static void recordException(Throwable e, String tag, String detail) {
    Log.w("UBT", tag + " " + detail, e);
  }
}
