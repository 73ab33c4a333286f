/*
 * Fills the activity's two view fields with views found by id under the given root, and clears
 * them on unbind. The constructor looks up each required view with its expected type. unbind nulls
 * both fields and its own activity reference.
 */
package com.cytavel.userbundle.business.ridehistory.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridehistory.view.CalRideView;
import com.cytavel.userbundle.business.ridehistory.view.RideHisSwitchBtnGroup;

public class RideHistoryActivity_ViewBinding implements Unbinder {

  private RideHistoryActivity activity;

  @UiThread
  public RideHistoryActivity_ViewBinding(RideHistoryActivity activity, View view) {
    this.activity = activity;
    // The quoted field name is what the lookup uses to describe the view when the id is missing or
    // the view has the wrong type.
    activity.historySbGroup = Utils.findRequiredViewAsType(view, R.id.ride_history_sbg, "field 'historySbGroup'", RideHisSwitchBtnGroup.class);
    activity.calRideView = Utils.findRequiredViewAsType(view, R.id.ride_cal_v, "field 'calRideView'", CalRideView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RideHistoryActivity activity = this.activity;
    // A second unbind lands here, because the first one nulled this.activity.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This reference is cleared before the fields, so a repeat call throws instead of clearing
    // twice.
    this.activity = null;
    activity.historySbGroup = null;
    activity.calRideView = null;
  }
}
