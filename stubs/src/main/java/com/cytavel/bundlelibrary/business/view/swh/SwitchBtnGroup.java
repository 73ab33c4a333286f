package com.cytavel.bundlelibrary.business.view.swh;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavel.bundlelibrary.business.view.swh.model.entity.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the framework's tab row: one button per tab, the first selected; selecting another
 * tab (by tap or by {@link #onItemClickListener(int)}) marks it and tells the listener.
 */
public class SwitchBtnGroup extends LinearLayout {

  public interface OnSwitchChangedListener {
    void onSwitchChanged(int index, TabItem tab);
  }

  private final List<TabItem> tabs = new ArrayList<>();
  private OnSwitchChangedListener listener;
  private int selected;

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

  public void setDataSource(List<TabItem> source) {
    tabs.clear();
    if (source != null) {
      tabs.addAll(source);
    }
    removeAllViews();
    int padding = (int) (10 * getResources().getDisplayMetrics().density);
    for (int i = 0; i < tabs.size(); i++) {
      final int index = i;
      TextView button = new TextView(getContext());
      button.setText(tabs.get(i).getName());
      button.setGravity(Gravity.CENTER);
      button.setPadding(padding, padding, padding, padding);
      button.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          onItemClickListener(index);
        }
      });
      addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
    if (selected >= tabs.size()) {
      selected = 0;
    }
    mark();
  }

  /** Selects the tab at {@code index}; the listener hears of it only when the selection moves. */
  public void onItemClickListener(int index) {
    if (index < 0 || index >= tabs.size() || index == selected) {
      return;
    }
    selected = index;
    mark();
    if (listener != null) {
      listener.onSwitchChanged(index, tabs.get(index));
    }
  }

  /** Selects the first tab of the given type. */
  public void setSelectIndexForType(int type) {
    for (int i = 0; i < tabs.size(); i++) {
      if (tabs.get(i).getType() == type) {
        onItemClickListener(i);
        return;
      }
    }
  }

  private void mark() {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.setSelected(i == selected);
      ((TextView) child).setTypeface(null, i == selected ? Typeface.BOLD : Typeface.NORMAL);
    }
  }
}
