/*
 * Fills RideHisSwitchBtn's label and underline fields from its inflated layout when ButterKnife
 * binds it, and sets them back to null on unbind.
 */
package com.cytavel.userbundle.business.ridehistory.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class RideHisSwitchBtn_ViewBinding implements Unbinder {
  private RideHisSwitchBtn target;

  @UiThread
  public RideHisSwitchBtn_ViewBinding(RideHisSwitchBtn target) {
    this(target, target);
  }

  @UiThread
  public RideHisSwitchBtn_ViewBinding(RideHisSwitchBtn target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView, so the layout must contain both ids.
    target.tvBikeType = Utils.findRequiredViewAsType(source, R.id.tv_bike_type, "field 'tvBikeType'", TextView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RideHisSwitchBtn target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBikeType = null;
    target.viewBottomLine = null;
  }
}
