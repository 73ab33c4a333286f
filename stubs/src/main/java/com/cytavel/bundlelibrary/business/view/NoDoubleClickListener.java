package com.cytavel.bundlelibrary.business.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the framework's click listener that drops a second click within
 * {@value #MIN_CLICK_DELAY_TIME} ms.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

  public static final int MIN_CLICK_DELAY_TIME = 1000;

  private long lastClickTime = -MIN_CLICK_DELAY_TIME;

  @Override
  public void onClick(View v) {
    long now = SystemClock.elapsedRealtime();
    if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
      lastClickTime = now;
      onNoDoubleClick(v);
    }
  }

  public abstract void onNoDoubleClick(View v);
}
