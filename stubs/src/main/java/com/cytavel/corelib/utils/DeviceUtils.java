package com.cytavel.corelib.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the framework's device helper: the device id and the app's version name.
 */
public final class DeviceUtils {

  private DeviceUtils() {
  }

  public static String getDeviceId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  public static String getAppVersion(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (Exception e) {
      return null;
    }
  }
}
