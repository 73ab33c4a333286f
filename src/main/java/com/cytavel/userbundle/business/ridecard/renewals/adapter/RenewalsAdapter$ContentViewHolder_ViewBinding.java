/*
 * Looks up the five views of a renewal package row inside the given root view and stores them on
 * the holder's fields, and unbind clears them again. The constructor must run before unbind, and
 * each binding can be unbound once: a second call finds the target already null and throws.
 */
package com.cytavel.userbundle.business.ridecard.renewals.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class RenewalsAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private RenewalsAdapter.ContentViewHolder target;

  @UiThread
  public RenewalsAdapter$ContentViewHolder_ViewBinding(RenewalsAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // Fails if the id is absent from the layout, naming the quoted field in the error.
    target.renewalsView = Utils.findRequiredView(source, R.id.item_renewals_view, "field 'renewalsView'");
    target.itemRenewalsTitleTv = Utils.findRequiredViewAsType(source, R.id.item_renewals_title_tv, "field 'itemRenewalsTitleTv'", TextView.class);
    target.itemRenewalsRecommendTv = Utils.findRequiredViewAsType(source, R.id.item_renewals_recommend_tv, "field 'itemRenewalsRecommendTv'", TextView.class);
    target.itemRenewalsPrice = Utils.findRequiredViewAsType(source, R.id.item_renewals_price, "field 'itemRenewalsPrice'", TextView.class);
    target.itemRenewalsDisTv = Utils.findRequiredViewAsType(source, R.id.item_renewals_dis_tv, "field 'itemRenewalsDisTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalsAdapter.ContentViewHolder target = this.target;
    // Clearing the target first is what makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.renewalsView = null;
    target.itemRenewalsTitleTv = null;
    target.itemRenewalsRecommendTv = null;
    target.itemRenewalsPrice = null;
    target.itemRenewalsDisTv = null;
  }
}
