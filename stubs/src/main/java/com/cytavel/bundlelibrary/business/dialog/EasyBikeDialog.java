/*
 * Builder only records texts, colours, backgrounds and listeners. create() lays them out in a
 * vertical LinearLayout padded by 16 dp: an optional "×" button, the title at 18 sp, the message,
 * the content view (taken out of any earlier parent), then a row with the negative button before
 * the positive one. Buttons are TextViews padded by 12 dp. A button with a listener passes it the
 * dialog and its which value, and a button without one only dismisses the dialog, so a listener
 * must dismiss the dialog itself.
 */
package com.cytavel.bundlelibrary.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the framework's alert dialog: a title, a message, an optional content view and up
 * to two buttons, built like Android's AlertDialog. Each button calls its listener with the
 * dialog and {@link DialogInterface#BUTTON_POSITIVE} or {@link DialogInterface#BUTTON_NEGATIVE}.
 */
public class EasyBikeDialog extends Dialog {

  public EasyBikeDialog(Context context) {
    super(context);
  }

  public static class Builder {

    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private Integer messageColor;
    private Integer messageGravity;
    private View contentView;
    private boolean cancelable = true;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener closeListener;
    private Integer positiveTextColor;
    private Integer negativeTextColor;
    private int positiveBackground;
    private int negativeBackground;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setTitle(CharSequence title) {
      this.title = title;
      return this;
    }

    public Builder setTitle(int titleRes) {
      return setTitle(context.getText(titleRes));
    }

    public Builder setMessage(CharSequence message) {
      this.message = message;
      return this;
    }

    public Builder setMessage(int messageRes) {
      return setMessage(context.getText(messageRes));
    }

    public Builder setMessageColor(int color) {
      this.messageColor = color;
      return this;
    }

    public Builder setMessageGravity(int gravity) {
      this.messageGravity = gravity;
      return this;
    }

    public Builder setContentView(View view) {
      this.contentView = view;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
      this.positiveText = text;
      this.positiveListener = listener;
      return this;
    }

    public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
      return setPositiveButton(context.getText(textRes), listener);
    }

    public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
      this.negativeText = text;
      this.negativeListener = listener;
      return this;
    }

    public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
      return setNegativeButton(context.getText(textRes), listener);
    }

    public Builder setPositiveTextColor(int color) {
      this.positiveTextColor = color;
      return this;
    }

    public Builder setNegativeTextColor(int color) {
      this.negativeTextColor = color;
      return this;
    }

    public Builder setPositiveBackground(int drawableRes) {
      this.positiveBackground = drawableRes;
      return this;
    }

    public Builder setNegativeBackground(int drawableRes) {
      this.negativeBackground = drawableRes;
      return this;
    }

    /** A close action ("×") above the content; its listener gets the dialog and 0. */
    public Builder setOnCloseClickListener(DialogInterface.OnClickListener listener) {
      this.closeListener = listener;
      return this;
    }

    public EasyBikeDialog create() {
      final EasyBikeDialog dialog = new EasyBikeDialog(context);
      dialog.setCancelable(cancelable);
      LinearLayout root = new LinearLayout(context);
      root.setOrientation(LinearLayout.VERTICAL);
      int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
      root.setPadding(padding, padding, padding, padding);
      if (closeListener != null) {
        root.addView(button(dialog, "×", closeListener, 0, null, 0));
      }
      if (title != null) {
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        root.addView(titleView);
      }
      if (message != null) {
        TextView messageView = new TextView(context);
        messageView.setText(message);
        if (messageColor != null) {
          messageView.setTextColor(messageColor);
        }
        if (messageGravity != null) {
          messageView.setGravity(messageGravity);
        }
        root.addView(messageView);
      }
      if (contentView != null) {
        if (contentView.getParent() instanceof ViewGroup) {
          ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        root.addView(contentView);
      }
      LinearLayout buttons = new LinearLayout(context);
      if (negativeText != null) {
        buttons.addView(button(dialog, negativeText, negativeListener,
            DialogInterface.BUTTON_NEGATIVE, negativeTextColor, negativeBackground));
      }
      if (positiveText != null) {
        buttons.addView(button(dialog, positiveText, positiveListener,
            DialogInterface.BUTTON_POSITIVE, positiveTextColor, positiveBackground));
      }
      root.addView(buttons);
      dialog.setContentView(root);
      return dialog;
    }

    private TextView button(final EasyBikeDialog dialog, CharSequence text,
        final DialogInterface.OnClickListener listener, final int which, Integer color,
        int background) {
      TextView button = new TextView(context);
      int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
      button.setPadding(padding, padding, padding, padding);
      button.setText(text);
      if (color != null) {
        button.setTextColor(color);
      }
      if (background != 0) {
        button.setBackgroundResource(background);
      }
      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onClick(dialog, which);
          } else {
            dialog.dismiss();
          }
        }
      });
      return button;
    }
  }
}
