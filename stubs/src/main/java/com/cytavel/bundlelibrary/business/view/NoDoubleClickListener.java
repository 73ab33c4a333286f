package com.cytavel.bundlelibrary.business.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the framework's click listener that ignores a second tap within a short time.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

  private static final long MIN_INTERVAL_MS = 1000;

  private long lastClickTime = -MIN_INTERVAL_MS;

  @Override
  public final void onClick(View v) {
    long now = SystemClock.elapsedRealtime();
    if (now - lastClickTime >= MIN_INTERVAL_MS) {
      lastClickTime = now;
      onNoDoubleClick(v);
    }
  }

  public abstract void onNoDoubleClick(View v);
}
