package com.cytavel.bundlelibrary.business.view.swh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavel.bundlelibrary.business.view.swh.model.entity.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the framework's tab switch: one button per tab; selecting one (by a tap or by its
 * type) marks it and tells the listener.
 */
public class SwitchBtnGroup extends LinearLayout {

  /** Told of each selection, with the tab's position and the tab. */
  public interface OnSwitchChangedListener {
    void onSwitchChanged(int index, TabItem tabItem);
  }

  private final List<TabItem> tabs = new ArrayList<>();
  private OnSwitchChangedListener listener;

  public SwitchBtnGroup(Context context) {
    this(context, null);
  }

  public SwitchBtnGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
    this.listener = listener;
  }

  public void setDataSource(List<TabItem> items) {
    tabs.clear();
    removeAllViews();
    if (items == null) {
      return;
    }
    tabs.addAll(items);
    int padding = (int) (10 * getResources().getDisplayMetrics().density);
    for (int i = 0; i < tabs.size(); i++) {
      final int index = i;
      TextView button = new TextView(getContext());
      button.setText(tabs.get(i).getTitle());
      button.setGravity(Gravity.CENTER);
      button.setPadding(padding, padding, padding, padding);
      button.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          select(index);
        }
      });
      addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
  }

  /** Selects the first tab of the given type; a type not shown selects nothing. */
  public void setSelectIndexForType(int type) {
    for (int i = 0; i < tabs.size(); i++) {
      if (tabs.get(i).getType() == type) {
        select(i);
        return;
      }
    }
  }

  private void select(int index) {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setSelected(i == index);
    }
    if (listener != null) {
      listener.onSwitchChanged(index, tabs.get(index));
    }
  }
}
