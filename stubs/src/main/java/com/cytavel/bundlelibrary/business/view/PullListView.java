package com.cytavel.bundlelibrary.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the framework's pull-up list: when the list comes to rest with its last row in
 * view, it asks its listener for the next page ({@code onPull}) once, until the page is reported
 * by {@link #onPullFinish()}; after {@link #onPullNoMoreData()} it asks no more. It also tells the
 * listener whether the list is at its top, where a pull-down refresh may start.
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {

  public interface OnPullToRefreshListener {
    void onPull();

    void onRefreshEnabled(boolean enabled);
  }

  private OnPullToRefreshListener listener;
  private boolean openPull = true;
  private boolean pulling;
  private boolean noMoreData;
  private boolean openSingle;
  private TextView noMoreDataView;

  public PullListView(Context context) {
    this(context, null);
  }

  public PullListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnScrollListener(this);
  }

  public void setOpenPull(boolean openPull) {
    this.openPull = openPull;
  }

  public void setOnPullToRefreshListener(OnPullToRefreshListener listener) {
    this.listener = listener;
  }

  public void onPullFinish() {
    pulling = false;
  }

  /** Whether a list that fits on one screen, never scrolled, asks for the next page too. */
  public void setIsOpenSingle(boolean openSingle) {
    this.openSingle = openSingle;
  }

  /** The text shown under the last row once there is no more data. */
  public void setNoMoreDataDetail(String detail) {
    if (noMoreDataView == null) {
      noMoreDataView = new TextView(getContext());
      noMoreDataView.setGravity(Gravity.CENTER);
      int padding = (int) (12 * getResources().getDisplayMetrics().density);
      noMoreDataView.setPadding(padding, padding, padding, padding);
      noMoreDataView.setVisibility(noMoreData ? VISIBLE : GONE);
      addFooterView(noMoreDataView, null, false);
    }
    noMoreDataView.setText(detail);
  }

  public void onPullNoMoreData() {
    pulling = false;
    noMoreData = true;
    if (noMoreDataView != null) {
      noMoreDataView.setVisibility(VISIBLE);
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (scrollState == SCROLL_STATE_IDLE && getCount() > 0
        && getLastVisiblePosition() == getCount() - 1) {
      pull();
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    if (openSingle && totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
      pull();
    }
    if (listener != null) {
      listener.onRefreshEnabled(firstVisibleItem == 0
          && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop()));
    }
  }

  private void pull() {
    if (openPull && !pulling && !noMoreData && listener != null) {
      pulling = true;
      listener.onPull();
    }
  }
}
