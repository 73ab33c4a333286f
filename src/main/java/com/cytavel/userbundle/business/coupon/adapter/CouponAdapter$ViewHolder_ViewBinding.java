/*
 * Finds the six views of a coupon row in a given root view by resource id and stores them in the
 * matching fields of a CouponAdapter.ViewHolder, then clears them again on unbind. The constructor
 * fills every field at once. Because Utils.findRequiredViewAsType is the required-view lookup, a
 * layout that lacks one of these ids fails at bind time rather than leaving a null field. unbind
 * nulls the same six fields and drops its link to the holder.
 */
package com.cytavel.userbundle.business.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it is set to null on unbind and acts as the flag
   * that the bindings are cleared.
   */
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.moneyPrefixTV = Utils.findRequiredViewAsType(source, R.id.money_prefix, "field 'moneyPrefixTV'", TextView.class);
    target.moneyTV = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTV'", TextView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.imgCouponPort = Utils.findRequiredViewAsType(source, R.id.img_coupon_port, "field 'imgCouponPort'", ImageView.class);
    target.validityDateTV = Utils.findRequiredViewAsType(source, R.id.validity_date, "field 'validityDateTV'", TextView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the holder's views are released even though
    // the local copy is still used below.
    this.target = null;

    target.moneyPrefixTV = null;
    target.moneyTV = null;
    target.titleTV = null;
    target.imgCouponPort = null;
    target.validityDateTV = null;
    target.descTV = null;
  }
}
