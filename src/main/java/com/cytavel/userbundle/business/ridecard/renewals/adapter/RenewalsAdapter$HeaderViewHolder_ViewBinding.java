/*
 * Finds the header row's rule link and remaining-days text views by id in the source view and
 * assigns them to the holder, and unbind nulls them. Because the target is cleared first, a
 * repeated unbind throws instead of running twice.
 */
package com.cytavel.userbundle.business.ridecard.renewals.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class RenewalsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private RenewalsAdapter.HeaderViewHolder target;

  @UiThread
  public RenewalsAdapter$HeaderViewHolder_ViewBinding(RenewalsAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup also checks that the view is a TextView, so a layout that uses another widget
    // type fails here.
    target.depositFreeCardRule = Utils.findRequiredViewAsType(source, R.id.deposit_free_card_rule, "field 'depositFreeCardRule'", TextView.class);
    target.tvSurplusDay = Utils.findRequiredViewAsType(source, R.id.tv_surplus_day, "field 'tvSurplusDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.depositFreeCardRule = null;
    target.tvSurplusDay = null;
  }
}
