/*
 * Connects RedPacketDetailActivity's annotated fields and click handler to views in the inflated
 * layout, and undoes these links on unbind. The constructor looks up each view by id and fails if
 * one is missing or has the wrong type. unbind clears the fields and the click listener and may
 * run only once.
 */
package com.cytavel.userbundle.business.redpacket.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.userbundle.R;

public class RedPacketDetailActivity_ViewBinding implements Unbinder {
  private RedPacketDetailActivity target;

  private View detailEmptyView;

  @UiThread
  public RedPacketDetailActivity_ViewBinding(final RedPacketDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.detailListView = Utils.findRequiredViewAsType(source, R.id.redpacket_detail_lv, "field 'detailListView'", PullListView.class);
    target.emptyLltView = Utils.findRequiredViewAsType(source, R.id.detail_empty_llt, "field 'emptyLltView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_empty_tv, "method 'onDetailClick'");
    detailEmptyView = view;
    // Debounced, so a quick double tap runs onDetailClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailListView = null;
    target.emptyLltView = null;

    detailEmptyView.setOnClickListener(null);
    detailEmptyView = null;
  }
}
