package com.taobao.android;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Stand-in for the bundle framework's activity group: it runs other activities (other bundles'
 * screens, named by class) inside the host activity and shows the started one's window in a
 * container. A screen that is not installed shows nothing.
 */
public class ActivityGroupDelegate {

  private final LocalActivityManager manager;

  public ActivityGroupDelegate(Activity activity, Bundle savedInstanceState) {
    manager = new LocalActivityManager(activity, true);
    manager.dispatchCreate(savedInstanceState);
  }

  public void startChildActivity(FrameLayout container, String tag, Intent intent) {
    container.removeAllViews();
    if (intent.resolveActivityInfo(container.getContext().getPackageManager(), 0) == null) {
      Log.w("ActivityGroupDelegate", "not installed: " + intent.getComponent());
      return;
    }
    Window window = manager.startActivity(tag, intent);
    View decor = window == null ? null : window.getDecorView();
    if (decor != null) {
      container.addView(decor, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT));
    }
  }
}
