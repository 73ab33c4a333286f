/*
 * Connects the view fields of DepositPayFailActivity to views in its layout and later releases
 * them. The constructor looks up each of the eight ids under the given root view and casts it to
 * the field's type; unbind() nulls the same fields so the activity no longer holds those views.
 */
package com.cytavel.userbundle.business.deposit.payfail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class DepositPayFailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value is what marks the bindings as cleared.
   */
  private DepositPayFailActivity target;

  @UiThread
  public DepositPayFailActivity_ViewBinding(DepositPayFailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the layout and these field types must stay in step.
    target.layoutFreeDepositCard = Utils.findRequiredViewAsType(source, R.id.layout_free_deposit_card, "field 'layoutFreeDepositCard'", RelativeLayout.class);
    target.itemDepositFreeCardTitleTv = Utils.findRequiredViewAsType(source, R.id.item_deposit_free_card_title_tv, "field 'itemDepositFreeCardTitleTv'", TextView.class);
    target.itemDepositFreeCardMoneyView = Utils.findRequiredViewAsType(source, R.id.item_deposit_free_card_money, "field 'itemDepositFreeCardMoneyView'", TextView.class);
    target.itemDepositFreeCardRule = Utils.findRequiredViewAsType(source, R.id.item_deposit_free_card_rule, "field 'itemDepositFreeCardRule'", LinearLayout.class);
    target.layoutDepositPay = Utils.findRequiredViewAsType(source, R.id.layout_deposit_pay, "field 'layoutDepositPay'", RelativeLayout.class);
    target.itemDepositPayMoneyView = Utils.findRequiredViewAsType(source, R.id.item_deposit_pay_money, "field 'itemDepositPayMoneyView'", TextView.class);
    target.itemDepositPayRideCardView = Utils.findRequiredViewAsType(source, R.id.item_deposit_pay_card_tv, "field 'itemDepositPayRideCardView'", TextView.class);
    target.depositPayGo = Utils.findRequiredViewAsType(source, R.id.deposit_pay_go, "field 'depositPayGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositPayFailActivity target = this.target;
    if(target == null) {
      // A second unbind() is rejected with an exception rather than ignored.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding drops its target first; the local copy is still used to null the activity's
    // fields below.
    this.target = null;

    target.layoutFreeDepositCard = null;
    target.itemDepositFreeCardTitleTv = null;
    target.itemDepositFreeCardMoneyView = null;
    target.itemDepositFreeCardRule = null;
    target.layoutDepositPay = null;
    target.itemDepositPayMoneyView = null;
    target.itemDepositPayRideCardView = null;
    target.depositPayGo = null;

  }
}
