/*
 * Assigns the activity's switch group field from the view with the matching id under the root, and
 * clears it on unbind. unbind also nulls its own activity reference, so a repeated call throws.
 */
package com.cytavel.userbundle.business.ridehistory.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.bundlelibrary.business.view.swh.SwitchBtnGroup;
import com.cytavel.userbundle.R;

public class RideHistoryServiceActivity_ViewBinding implements Unbinder {

  private RideHistoryServiceActivity activity;

  @UiThread
  public RideHistoryServiceActivity_ViewBinding(RideHistoryServiceActivity activity, View view) {
    this.activity = activity;
    // The lookup requires the view to exist with this id and type, and it uses the quoted field
    // name when reporting a failure.
    activity.serviceSbGroup = Utils.findRequiredViewAsType(view, R.id.ride_history_service_sbg, "field 'serviceSbGroup'", SwitchBtnGroup.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RideHistoryServiceActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The activity reference is cleared first, which makes any later unbind reach the exception
    // above.
    this.activity = null;
    activity.serviceSbGroup = null;
  }
}
