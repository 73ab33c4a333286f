/*
 * Assigns the activity's four view fields from the source view and attaches a click listener to
 * the go button. unbind reverses both steps. Each lookup throws if the view is missing or has the
 * wrong type, and the message strings name the field or method for that error. A second call to
 * unbind throws, because the first call clears target.
 */
package com.cytavel.userbundle.business.deposit.paysuccess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class DepositPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, so it also marks whether the bindings are still live.
   */
  private DepositPaySuccessActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View depositPayGoView;

  @UiThread
  public DepositPaySuccessActivity_ViewBinding(DepositPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.depositPaySuccessLogo = Utils.findRequiredViewAsType(source, R.id.deposit_pay_success_logo, "field 'depositPaySuccessLogo'", ImageView.class);
    target.depositPaySuccessMsg = Utils.findRequiredViewAsType(source, R.id.deposit_pay_success_msg, "field 'depositPaySuccessMsg'", TextView.class);
    target.depositExplain = Utils.findRequiredViewAsType(source, R.id.deposit_explain, "field 'depositExplain'", TextView.class);
    // Fetched as a plain View first because this view is both a field and the click source;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.deposit_pay_go, "field 'depositPayGo' and method 'onViewClicked'");
    target.depositPayGo = Utils.castView(view, R.id.deposit_pay_go, "field 'depositPayGo'", TextView.class);
    depositPayGoView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.depositPaySuccessLogo = null;
    target.depositPaySuccessMsg = null;
    target.depositExplain = null;
    target.depositPayGo = null;

    // The listener captured the activity from the constructor parameter, so detaching it removes
    // that reference from the view.
    depositPayGoView.setOnClickListener(null);
    depositPayGoView = null;
  }
}
