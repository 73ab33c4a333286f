package com.cytavel.bundlelibrary.business.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the framework's click listener that drops a second click within one second.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

  private static final long MIN_INTERVAL = 1000;
  private long lastClick = -MIN_INTERVAL;

  @Override
  public void onClick(View v) {
    long now = SystemClock.uptimeMillis();
    if (now - lastClick >= MIN_INTERVAL) {
      lastClick = now;
      onNoDoubleClick(v);
    }
  }

  public abstract void onNoDoubleClick(View v);
}
