/*
 * Binds the award list row's three text views for a RideCardsAwardListAdapter.ViewHolder and later
 * clears them. The constructor fills the holder's fields from the inflated row, and unbind
 * releases them.
 */
package com.cytavel.userbundle.business.ridecard.award.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class RideCardsAwardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RideCardsAwardListAdapter.ViewHolder target;

  @UiThread
  public RideCardsAwardListAdapter$ViewHolder_ViewBinding(RideCardsAwardListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view is not a TextView, so a
    // layout edit that drops or retypes one of these views breaks binding, not a later setText
    // call.
    target.rideCardsAwardsDaysTv = Utils.findRequiredViewAsType(source, R.id.ride_cards_awards_days_tv, "field 'rideCardsAwardsDaysTv'", TextView.class);
    target.rideCardAwardReceiveTv = Utils.findRequiredViewAsType(source, R.id.ride_card_award_receive_tv, "field 'rideCardAwardReceiveTv'", TextView.class);
    target.awardDateDescTv = Utils.findRequiredViewAsType(source, R.id.award_date_desc_tv, "field 'awardDateDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideCardsAwardListAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently, because the target reference was
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rideCardsAwardsDaysTv = null;
    target.rideCardAwardReceiveTv = null;
    target.awardDateDescTv = null;
  }
}
