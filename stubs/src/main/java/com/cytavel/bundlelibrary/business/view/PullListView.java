package com.cytavel.bundlelibrary.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stand-in for the framework's paged list: when the last row comes into view it asks its listener
 * for more ({@link OnPullToRefreshListener#onPull()}), once at a time, until told there is no
 * more; its footer says whether it is loading or has no more data.
 */
public class PullListView extends ListView implements AbsListView.OnScrollListener {

  /** Asked for more rows. */
  public interface OnPullToRefreshListener {
    void onPull();

    void onRefreshEnabled(boolean enabled);
  }

  private final TextView footer;
  private OnPullToRefreshListener listener;
  private boolean pulling;
  private boolean noMoreData;
  private boolean openPull = true;
  private boolean openSingle = true;
  private String noMoreDataDetail = "";

  public PullListView(Context context) {
    this(context, null);
  }

  public PullListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    footer = new TextView(context);
    footer.setGravity(Gravity.CENTER);
    int padding = (int) (12 * getResources().getDisplayMetrics().density);
    footer.setPadding(padding, padding, padding, padding);
    addFooterView(footer, null, false);
    setOnScrollListener(this);
  }

  public void setOnPullToRefreshListener(OnPullToRefreshListener listener) {
    this.listener = listener;
  }

  /** Whether pulling at the end asks for more rows. */
  public void setOpenPull(boolean openPull) {
    this.openPull = openPull;
  }

  /** Whether only one pull direction (loading more at the end) is open. */
  public void setIsOpenSingle(boolean openSingle) {
    this.openSingle = openSingle;
  }

  public void setNoMoreDataDetail(String detail) {
    this.noMoreDataDetail = detail;
    if (noMoreData) {
      footer.setText(detail);
    }
  }

  /** The page asked for has arrived (or failed): a new pull may start. */
  public void onPullFinish() {
    pulling = false;
    if (!noMoreData) {
      footer.setText("");
    }
  }

  /** No further pages: pulls stop and the footer shows the no-more text. */
  public void onPullNoMoreData() {
    noMoreData = true;
    pulling = false;
    footer.setText(noMoreDataDetail);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    if (listener != null) {
      listener.onRefreshEnabled(firstVisibleItem == 0
          && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop()));
    }
    int rows = totalItemCount - getFooterViewsCount();
    if (rows > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !pulling
        && !noMoreData && openPull && listener != null) {
      pulling = true;
      footer.setText("…");
      listener.onPull();
    }
  }
}
