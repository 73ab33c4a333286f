package com.cytavel.bundlelibrary.business.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the framework's click listener that drops a second tap within
 * {@value #MIN_INTERVAL} ms of the last one handled.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

  public static final long MIN_INTERVAL = 500;

  private long lastClickTime = -MIN_INTERVAL;

  @Override
  public final void onClick(View v) {
    long now = SystemClock.uptimeMillis();
    if (now - lastClickTime >= MIN_INTERVAL) {
      lastClickTime = now;
      onNoDoubleClick(v);
    }
  }

  public abstract void onNoDoubleClick(View v);
}
