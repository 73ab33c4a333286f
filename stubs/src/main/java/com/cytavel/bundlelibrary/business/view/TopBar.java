package com.cytavel.bundlelibrary.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytavel.userbundle.R;

/**
 * Stand-in for the framework's top bar: a back action on the left, the title in the middle and a
 * text action on the right (its text from the layout attribute {@code right_text}).
 */
public class TopBar extends RelativeLayout {

  /** Called when the left (back) action is tapped. */
  public interface OnLeftActionClickListener {
    void onAction();
  }

  private final TextView leftView;
  private final TextView titleView;
  private final TextView rightView;

  public TopBar(Context context) {
    this(context, null);
  }

  public TopBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    int padding = (int) (12 * getResources().getDisplayMetrics().density);
    leftView = new TextView(context);
    leftView.setText("<");
    leftView.setTextSize(18);
    leftView.setPadding(padding, padding, padding, padding);
    LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    left.addRule(ALIGN_PARENT_LEFT);
    left.addRule(CENTER_VERTICAL);
    addView(leftView, left);
    titleView = new TextView(context);
    titleView.setTextSize(18);
    titleView.setGravity(Gravity.CENTER);
    titleView.setPadding(padding, padding, padding, padding);
    LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    title.addRule(CENTER_IN_PARENT);
    addView(titleView, title);
    rightView = new TextView(context);
    rightView.setPadding(padding, padding, padding, padding);
    LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    right.addRule(ALIGN_PARENT_RIGHT);
    right.addRule(CENTER_VERTICAL);
    addView(rightView, right);
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
      rightView.setText(a.getString(R.styleable.TopBar_right_text));
      a.recycle();
    }
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  public void setTitle(int resId) {
    titleView.setText(resId);
  }

  /** A negative id hides the left action. */
  public void setLeftImage(int resId) {
    if (resId < 0) {
      leftView.setVisibility(GONE);
    } else {
      leftView.setVisibility(VISIBLE);
      leftView.setBackgroundResource(resId);
    }
  }

  public void setOnLeftClickListener(final OnLeftActionClickListener listener) {
    leftView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onAction();
      }
    });
  }

  public void setOnRightClickListener(final OnLeftActionClickListener listener) {
    rightView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onAction();
      }
    });
  }

  public void setRightActionColor(int colorRes) {
    rightView.setTextColor(getResources().getColor(colorRes, null));
  }

}
