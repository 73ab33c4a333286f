package com.cytavel.corelib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the framework's app helper: whether a package is installed on the device.
 */
public final class AppUtils {

  private AppUtils() {
  }

  public static boolean isAppInstalled(Context context, String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
