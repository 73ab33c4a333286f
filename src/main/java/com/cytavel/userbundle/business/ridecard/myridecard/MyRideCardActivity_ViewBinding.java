/*
 * Binds MyRideCardActivity's three view fields from a source view and routes clicks on the buy
 * button to goToBuyRideCard through a debouncing listener. unbind clears those fields and detaches
 * the click listener, and it may be called only once.
 */
package com.cytavel.userbundle.business.ridecard.myridecard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.view.RideCardView;

public class MyRideCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private MyRideCardActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View buyCardView;

  @UiThread
  public MyRideCardActivity_ViewBinding(final MyRideCardActivity target, View source) {
    this.target = target;

    View view;
    target.rideCardView = Utils.findRequiredViewAsType(source, R.id.ride_card_view, "field 'rideCardView'", RideCardView.class);
    // One view serves both the buyCardBtn field and the click handler. The required lookup throws
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.goto_buy_card_btn, "field 'buyCardBtn' and method 'goToBuyRideCard'");
    target.buyCardBtn = Utils.castView(view, R.id.goto_buy_card_btn, "field 'buyCardBtn'", TextView.class);
    buyCardView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the purchase
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBuyRideCard();
      }
    });
    target.cardRightsGroup = Utils.findRequiredViewAsType(source, R.id.card_rights_ll, "field 'cardRightsGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRideCardActivity target = this.target;
    // A second unbind fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rideCardView = null;
    target.buyCardBtn = null;
    target.cardRightsGroup = null;

    // Detaching the listener stops the view from keeping a reference to the activity after unbind.
    buyCardView.setOnClickListener(null);
    buyCardView = null;
  }
}
