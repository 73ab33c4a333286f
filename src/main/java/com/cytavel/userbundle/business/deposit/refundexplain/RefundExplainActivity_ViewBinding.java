/*
 * Connects RefundExplainActivity's view fields and click handlers to the views under a given root.
 * The constructor looks up each required view by id, casts it to the field's type and installs
 * debouncing click listeners that call onBackTvClicked and onDepositReturnTvClicked. It keeps the
 * two clickable views so that unbind can detach their listeners. unbind nulls the activity's
 * fields and the listeners, and a second call throws IllegalStateException.
 */
package com.cytavel.userbundle.business.deposit.refundexplain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class RefundExplainActivity_ViewBinding implements Unbinder {
  private RefundExplainActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View backTvView;

  private View depositReturnTvView;

  @UiThread
  public RefundExplainActivity_ViewBinding(final RefundExplainActivity target, View source) {
    this.target = target;

    target.refundText = Utils.findRequiredViewAsType(source, R.id.refund_text, "field 'refundText'", TextView.class);
    target.layoutCardInfo = Utils.findRequiredViewAsType(source, R.id.layout_card_info, "field 'layoutCardInfo'", LinearLayout.class);
    target.cardInfoTv = Utils.findRequiredViewAsType(source, R.id.card_info_tv, "field 'cardInfoTv'", TextView.class);
    View view;
    // findRequiredView fails with this description when the id is absent, so a layout without
    // these ids breaks construction.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onBackTvClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTvClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.deposit_return_tv, "field 'depositReturnTv' and method 'onDepositReturnTvClicked'");
    target.depositReturnTv = Utils.castView(view, R.id.deposit_return_tv, "field 'depositReturnTv'", TextView.class);
    depositReturnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepositReturnTvClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundExplainActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundText = null;
    target.layoutCardInfo = null;
    target.cardInfoTv = null;
    target.backTv = null;
    target.depositReturnTv = null;

    backTvView.setOnClickListener(null);
    backTvView = null;
    depositReturnTvView.setOnClickListener(null);
    depositReturnTvView = null;
  }
}
