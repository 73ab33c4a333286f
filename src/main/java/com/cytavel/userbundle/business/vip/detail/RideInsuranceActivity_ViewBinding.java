/*
 * Binds the four level-name TextViews of RideInsuranceActivity by id from the given root and
 * clears them in unbind.
 */
package com.cytavel.userbundle.business.vip.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class RideInsuranceActivity_ViewBinding implements Unbinder {
  private RideInsuranceActivity target;

  /**
   * Each lookup throws if its id is absent or its view is not a TextView; the message names the
   * field.
   */
  @UiThread
  public RideInsuranceActivity_ViewBinding(RideInsuranceActivity target, View source) {
    this.target = target;

    target.tvLevel0Name = Utils.findRequiredViewAsType(source, R.id.tv_level_0_name, "field 'tvLevel0Name'", TextView.class);
    target.tvLevel1Name = Utils.findRequiredViewAsType(source, R.id.tv_level_1_name, "field 'tvLevel1Name'", TextView.class);
    target.tvLevel2Name = Utils.findRequiredViewAsType(source, R.id.tv_level_2_name, "field 'tvLevel2Name'", TextView.class);
    target.tvLevel3Name = Utils.findRequiredViewAsType(source, R.id.tv_level_3_name, "field 'tvLevel3Name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RideInsuranceActivity target = this.target;
    // Nulling target before the fields makes a repeated unbind fail at once instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no bound views after unbinding.
    target.tvLevel0Name = null;
    target.tvLevel1Name = null;
    target.tvLevel2Name = null;
    target.tvLevel3Name = null;
  }
}
