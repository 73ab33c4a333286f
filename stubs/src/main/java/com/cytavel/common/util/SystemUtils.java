package com.cytavel.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Stand-in for the framework's system helpers.
 */
public final class SystemUtils {

  private SystemUtils() {
  }

  /** Puts the text on the clipboard; false when there is no clipboard. */
  public static boolean copyText(Context context, String text) {
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboard == null) {
      return false;
    }
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    return true;
  }
}
