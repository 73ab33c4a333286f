/*
 * Connects SuccessActivity's annotated fields and its confirm click handler to the views of a
 * given root, and undoes all of it on unbind. The constructor must run before the activity touches
 * any bound field. After unbind those fields are null again.
 */
package com.cytavel.userbundle.scsshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridecard.buy.view.JointCardRightsListView;
import com.cytavel.userbundle.scsshow.view.ResultCardView;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view later.
   */
  private View confirmClickView;

  @UiThread public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has the wrong type, instead of leaving the field null.
    target.successTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'successTitle'", TextView.class);
    target.successMessage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'successMessage'", TextView.class);
    // One view serves as both the confirmView field and the click target, so it is looked up once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.success_showinfo_confirm, "field 'confirmView' and method 'onSuccessShowConfirmClick'");
    target.confirmView = Utils.castView(view, R.id.success_showinfo_confirm, "field 'confirmView'", TextView.class);
    confirmClickView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap starts backToMain
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onSuccessShowConfirmClick();
      }
    });
    target.resultCardView = Utils.findRequiredViewAsType(source, R.id.result_card_view, "field 'resultCardView'", ResultCardView.class);
    target.zmmyLogoView = Utils.findRequiredViewAsType(source, R.id.zmmy_logo_view, "field 'zmmyLogoView'", ImageView.class);
    target.jointCardRightsListView = Utils.findRequiredViewAsType(source, R.id.joint_card_rights_list_view, "field 'jointCardRightsListView'", JointCardRightsListView.class);
  }

  @Override @CallSuper public void unbind() {
    SuccessActivity target = this.target;
    // A second unbind throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successTitle = null;
    target.successMessage = null;
    target.confirmView = null;
    target.resultCardView = null;
    target.zmmyLogoView = null;
    target.jointCardRightsListView = null;

    // Detaching the listener stops a leftover click from reaching an activity whose fields are
    // already cleared.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
