package com.cytavel.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the framework's permission helper.
 */
public final class PermissionUtils {

  private PermissionUtils() {
  }

  public static boolean hasPermission(Context context, String permission) {
    return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }
}
