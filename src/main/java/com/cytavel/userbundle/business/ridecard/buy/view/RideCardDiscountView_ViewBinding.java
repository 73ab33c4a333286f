/*
 * Connects RideCardDiscountView to its inflated layout. The constructor finds the three text views
 * by id, stores them in the target's fields and routes clicks on the purchase text to
 * onRideCardPurchase. unbind reverses this and may run only once.
 */
package com.cytavel.userbundle.business.ridecard.buy.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class RideCardDiscountView_ViewBinding implements Unbinder {
  private RideCardDiscountView target;

  private View ridecardPurchaseView;

  @UiThread
  public RideCardDiscountView_ViewBinding(RideCardDiscountView target) {
    // With one argument, the view itself is both the target and the root searched for child views.
    this(target, target);
  }

  @UiThread
  public RideCardDiscountView_ViewBinding(final RideCardDiscountView target, View source) {
    this.target = target;

    View view;
    target.mDiscountDateDescTv = Utils.findRequiredViewAsType(source, R.id.discount_date_desc_tv, "field 'mDiscountDateDescTv'", TextView.class);
    target.mDiscountAwardDescTv = Utils.findRequiredViewAsType(source, R.id.discount_award_desc_tv, "field 'mDiscountAwardDescTv'", TextView.class);
    // The purchase view is kept in its own field so that unbind can detach its click listener
    // after the target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.ride_card_purchase_tv, "field 'mRideCardPurchaseTv' and method 'onRideCardPurchase'");
    target.mRideCardPurchaseTv = Utils.castView(view, R.id.ride_card_purchase_tv, "field 'mRideCardPurchaseTv'", TextView.class);
    ridecardPurchaseView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call
    // onRideCardPurchase twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRideCardPurchase();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RideCardDiscountView target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscountDateDescTv = null;
    target.mDiscountAwardDescTv = null;
    target.mRideCardPurchaseTv = null;

    ridecardPurchaseView.setOnClickListener(null);
    ridecardPurchaseView = null;
  }
}
