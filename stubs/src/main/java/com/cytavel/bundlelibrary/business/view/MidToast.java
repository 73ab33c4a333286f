package com.cytavel.bundlelibrary.business.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the framework's toast shown in the middle of the screen.
 */
public final class MidToast {

  private final Toast toast;

  private MidToast(Toast toast) {
    this.toast = toast;
  }

  public static MidToast makeText(Context context, String text, int duration) {
    Toast toast = Toast.makeText(context, text, duration);
    toast.setGravity(Gravity.CENTER, 0, 0);
    return new MidToast(toast);
  }

  /** A toast with an icon above the text. */
  public static MidToast makeImageWithText(Context context, String text, int iconRes, int duration) {
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.CENTER);
    ImageView icon = new ImageView(context);
    icon.setImageResource(iconRes);
    layout.addView(icon);
    TextView textView = new TextView(context);
    textView.setText(text);
    layout.addView(textView);
    Toast toast = new Toast(context);
    toast.setView(layout);
    toast.setDuration(duration);
    toast.setGravity(Gravity.CENTER, 0, 0);
    return new MidToast(toast);
  }

  public void show() {
    toast.show();
  }
}
