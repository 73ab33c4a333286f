/*
 * Binds RideHisSwitchBtnGroup to its layout for ButterKnife. The constructor finds the two tab
 * views, stores them in the group's fields and sends their clicks to onViewClicked, and unbind
 * undoes all of this. It keeps its own references to the tab views so that their click listeners
 * can still be cleared after the group's fields are set to null.
 */
package com.cytavel.userbundle.business.ridehistory.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class RideHisSwitchBtnGroup_ViewBinding implements Unbinder {
  private RideHisSwitchBtnGroup target;

  private View btnBikeView;

  private View btnMopedView;

  @UiThread
  public RideHisSwitchBtnGroup_ViewBinding(RideHisSwitchBtnGroup target) {
    // Uses the group both as the object to fill and as the root to search, which matches
    // ButterKnife.bind(this) in the group.
    this(target, target);
  }

  @UiThread
  public RideHisSwitchBtnGroup_ViewBinding(RideHisSwitchBtnGroup target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_bike, "field 'btnBike' and method 'onViewClicked'");
    target.btnBike = Utils.castView(view, R.id.btn_bike, "field 'btnBike'", RideHisSwitchBtn.class);
    btnBikeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before the click is handed to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_moped, "field 'btnMoped' and method 'onViewClicked'");
    target.btnMoped = Utils.castView(view, R.id.btn_moped, "field 'btnMoped'", RideHisSwitchBtn.class);
    btnMopedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RideHisSwitchBtnGroup target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBike = null;
    target.btnMoped = null;

    btnBikeView.setOnClickListener(null);
    btnBikeView = null;
    btnMopedView.setOnClickListener(null);
    btnMopedView = null;
  }
}
