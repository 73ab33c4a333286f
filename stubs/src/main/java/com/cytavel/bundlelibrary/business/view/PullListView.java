package com.cytavel.bundlelibrary.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the framework's pull-to-load list: when the last row comes into view the listener's
 * {@link OnPullToRefreshListener#onPull()} asks for the next page, once, until
 * {@link #onPullFinish()}; after {@link #onPullNoMoreData()} it asks no more and its footer shows
 * the no-more-data text.
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {

  /** Told when the next page is wanted and when pulling is switched on or off. */
  public interface OnPullToRefreshListener {
    void onPull();

    void onRefreshEnabled(boolean isEnabled);
  }

  private final TextView footerView;
  private OnPullToRefreshListener listener;
  private boolean openPull = true;
  private boolean openSingle = true;
  private boolean pulling;
  private boolean noMoreData;
  private boolean scrolled;
  private String noMoreDataDetail = "没有更多了";

  public PullListView(Context context) {
    this(context, null);
  }

  public PullListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    int padding = (int) (12 * getResources().getDisplayMetrics().density);
    footerView = new TextView(context);
    footerView.setGravity(Gravity.CENTER);
    footerView.setPadding(padding, padding, padding, padding);
    footerView.setVisibility(GONE);
    addFooterView(footerView, null, false);
    setOnScrollListener(this);
  }

  public void setOnPullToRefreshListener(OnPullToRefreshListener listener) {
    this.listener = listener;
  }

  /** Whether reaching the last row asks for the next page. */
  public void setOpenPull(boolean openPull) {
    this.openPull = openPull;
    if (listener != null) {
      listener.onRefreshEnabled(openPull);
    }
  }

  /** Whether a list that fits on one screen, never scrolled, also asks for the next page. */
  public void setIsOpenSingle(boolean openSingle) {
    this.openSingle = openSingle;
  }

  public void setNoMoreDataDetail(String detail) {
    this.noMoreDataDetail = detail;
    if (noMoreData) {
      footerView.setText(detail);
    }
  }

  /** The page asked for has arrived (or failed): the next pull may ask again. */
  public void onPullFinish() {
    pulling = false;
    if (!noMoreData) {
      footerView.setVisibility(GONE);
    }
  }

  /** There are no more pages: no more pulls, and the footer says so. */
  public void onPullNoMoreData() {
    pulling = false;
    noMoreData = true;
    footerView.setText(noMoreDataDetail);
    footerView.setVisibility(VISIBLE);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (scrollState != SCROLL_STATE_IDLE) {
      scrolled = true;
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    int rows = totalItemCount - getFooterViewsCount();
    if (rows <= 0 || firstVisibleItem + visibleItemCount < totalItemCount - getFooterViewsCount()) {
      return;
    }
    if (!openPull || pulling || noMoreData || listener == null || (!openSingle && !scrolled)) {
      return;
    }
    pulling = true;
    footerView.setText("加载中…");
    footerView.setVisibility(VISIBLE);
    post(new Runnable() {
      @Override
      public void run() {
        listener.onPull();
      }
    });
  }
}
