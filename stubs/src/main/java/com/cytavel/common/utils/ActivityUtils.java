package com.cytavel.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Stand-in for the framework's activity helper: whether an activity of this app is on top of one
 * of its tasks.
 */
public final class ActivityUtils {

  private ActivityUtils() {
  }

  public static boolean isActivityRunning(Context context, String className) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.AppTask> tasks = manager.getAppTasks();
    if (tasks == null) {
      return false;
    }
    for (ActivityManager.AppTask task : tasks) {
      ActivityManager.RecentTaskInfo info = task.getTaskInfo();
      if (info != null && info.topActivity != null
          && className.equals(info.topActivity.getClassName())) {
        return true;
      }
    }
    return false;
  }
}
