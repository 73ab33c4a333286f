/*
 * Assigns RefundActivity's nine view fields from the source view and installs click listeners on
 * three views. Both submit views call onRefundSubmit, and the back text view calls
 * onBackTvClicked. Each lookup throws if its view is missing or has the wrong type, and the
 * message names the field or method involved. unbind clears the fields and detaches the three
 * listeners. A second call to unbind throws because target is already null.
 */
package com.cytavel.userbundle.business.deposit.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.deposit.view.CheckListView;

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound, which is what unbind checks to reject a repeat call.
   */
  private RefundActivity target;

  /**
   * Each click source is kept separately so unbind can remove the listener from that exact view.
   */
  private View layoutFooterBalanceView;

  private View depositReturnView;

  /**
   * The back view has no field in the activity, so this reference is the only handle unbind has
   * for it.
   */
  private View backView;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    View view;
    target.checkListView = Utils.findRequiredViewAsType(source, R.id.refund_check_lv, "field 'checkListView'", CheckListView.class);
    target.ruleTxtView = Utils.findRequiredViewAsType(source, R.id.refund_rule_tv, "field 'ruleTxtView'", TextView.class);
    target.priceTxtView = Utils.findRequiredViewAsType(source, R.id.refund_price_tv, "field 'priceTxtView'", TextView.class);
    target.refundScrollView = Utils.findRequiredViewAsType(source, R.id.refund_scroll_sv, "field 'refundScrollView'", ScrollView.class);
    target.layoutHeadBalance = Utils.findRequiredViewAsType(source, R.id.layout_head_balance, "field 'layoutHeadBalance'", LinearLayout.class);
    target.layoutHeadDeposit = Utils.findRequiredViewAsType(source, R.id.layout_head_deposit, "field 'layoutHeadDeposit'", TextView.class);
    // Fetched as a plain View first because it is both a field and a click source; castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.layout_footer_balance, "field 'layoutFooterBalance' and method 'onRefundSubmit'");
    target.layoutFooterBalance = Utils.castView(view, R.id.layout_footer_balance, "field 'layoutFooterBalance'", TextView.class);
    layoutFooterBalanceView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefundSubmit();
      }
    });
    // Bound only as a field, with no click listener attached.
    target.layoutFooterDeposit = Utils.findRequiredViewAsType(source, R.id.layout_footer_deposit, "field 'layoutFooterDeposit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.deposit_return_tv, "field 'depositReturnTv' and method 'onRefundSubmit'");
    target.depositReturnTv = Utils.castView(view, R.id.deposit_return_tv, "field 'depositReturnTv'", TextView.class);
    depositReturnView = view;
    // Shares the same handler as the balance footer, so a tap on either submit view runs the same
    // submit check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefundSubmit();
      }
    });
    // Looked up only to attach its listener, so the error text names the method and no field.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onBackTvClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackTvClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkListView = null;
    target.ruleTxtView = null;
    target.priceTxtView = null;
    target.refundScrollView = null;
    target.layoutHeadBalance = null;
    target.layoutHeadDeposit = null;
    target.layoutFooterBalance = null;
    target.layoutFooterDeposit = null;
    target.depositReturnTv = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // handlers captured from the constructor parameter.
    layoutFooterBalanceView.setOnClickListener(null);
    layoutFooterBalanceView = null;
    depositReturnView.setOnClickListener(null);
    depositReturnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
