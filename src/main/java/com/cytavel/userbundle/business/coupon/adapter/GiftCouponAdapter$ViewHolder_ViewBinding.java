/*
 * Finds the seven views of a gift coupon row in a given root view by resource id and stores them
 * in the matching fields of a GiftCouponAdapter.ViewHolder. The constructor fills every field at
 * once, and a layout lacking one of the ids fails at bind time through the required-view lookup.
 * unbind nulls the same seven fields after clearing its own link to the holder, so the views are
 * no longer reachable through the holder.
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

public class GiftCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; null here means unbind has already run.
   */
  private GiftCouponAdapter.ViewHolder target;

  @UiThread
  public GiftCouponAdapter$ViewHolder_ViewBinding(GiftCouponAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'tvCouponNumber'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvUseDate = Utils.findRequiredViewAsType(source, R.id.tv_use_date, "field 'tvUseDate'", TextView.class);
    target.tvUseRuler = Utils.findRequiredViewAsType(source, R.id.tv_use_ruler, "field 'tvUseRuler'", TextView.class);
    target.tvUseRulerDetail = Utils.findRequiredViewAsType(source, R.id.tv_use_ruler_detail, "field 'tvUseRulerDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCouponAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state counts as unbound even if a later line were to fail.
    this.target = null;

    target.ivLogo = null;
    target.tvCouponType = null;
    target.tvCouponNumber = null;
    target.tvCopy = null;
    target.tvUseDate = null;
    target.tvUseRuler = null;
    target.tvUseRulerDetail = null;
  }
}
