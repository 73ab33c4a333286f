/*
 * Connects the activity's recycler view and its two buttons to views in the layout, and undoes
 * that in unbind. The constructor finds each view by id and fails with the quoted name if one is
 * missing. It wires the buttons to onApplyRenewalsClicked and onContinueDepositClicked. The button
 * views are kept so that unbind can remove their listeners.
 */
package com.cytavel.userbundle.business.ridecard.renewals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class RenewalsActivity_ViewBinding implements Unbinder {
  private RenewalsActivity target;

  private View applyRenewalsView;

  private View continueDepositView;

  @UiThread
  public RenewalsActivity_ViewBinding(final RenewalsActivity target, View source) {
    this.target = target;

    View view;
    target.renewalsRecyclerView = Utils.findRequiredViewAsType(source, R.id.renewals_recycler, "field 'renewalsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apply_renewals, "method 'onApplyRenewalsClicked'");
    applyRenewalsView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap makes a single
    // presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyRenewalsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_deposit, "method 'onContinueDepositClicked'");
    continueDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueDepositClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalsActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field and the listeners leaves no reference from the views back to the
    // activity.
    target.renewalsRecyclerView = null;

    applyRenewalsView.setOnClickListener(null);
    applyRenewalsView = null;
    continueDepositView.setOnClickListener(null);
    continueDepositView = null;
  }
}
