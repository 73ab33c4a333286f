package com.cytavel.common.util;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the framework's file helper: the app's cache folder, as a path ending in a separator.
 */
public final class FileUtils {

  private FileUtils() {
  }

  public static String getCachePath(Context context) {
    File dir = context.getCacheDir();
    dir.mkdirs();
    return dir.getAbsolutePath() + File.separator;
  }
}
