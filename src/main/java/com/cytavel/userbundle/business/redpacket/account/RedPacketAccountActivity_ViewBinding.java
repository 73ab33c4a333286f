/*
 * ButterKnife binding for RedPacketAccountActivity: the constructor looks up the four views by id,
 * assigns them to the activity's fields and routes submit clicks to onSubmit. unbind reverses this
 * once, clearing the fields and the click listener; a second call throws.
 */
package com.cytavel.userbundle.business.redpacket.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class RedPacketAccountActivity_ViewBinding implements Unbinder {
  private RedPacketAccountActivity target;

  private View submitView;

  @UiThread
  public RedPacketAccountActivity_ViewBinding(final RedPacketAccountActivity target, View source) {
    this.target = target;

    View view;
    target.moneyTxtView = Utils.findRequiredViewAsType(source, R.id.red_packet_money, "field 'moneyTxtView'", TextView.class);
    target.nameEdtView = Utils.findRequiredViewAsType(source, R.id.red_packet_account_name_edt, "field 'nameEdtView'", EditText.class);
    target.numberEdtView = Utils.findRequiredViewAsType(source, R.id.red_packet_account_number_edt, "field 'numberEdtView'", EditText.class);
    // The submit view is looked up once because it serves both the submitTxtView field and the
    // onSubmit click handler.
    view = Utils.findRequiredView(source, R.id.red_packet_account_submit_tv, "field 'submitTxtView' and method 'onSubmit'");
    target.submitTxtView = Utils.castView(view, R.id.red_packet_account_submit_tv, "field 'submitTxtView'", TextView.class);
    // Kept so unbind can detach the listener later, since the listener holds a reference to the
    // activity.
    submitView = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap produces a
    // single onSubmit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketAccountActivity target = this.target;
    // A null target means unbind already ran; calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTxtView = null;
    target.nameEdtView = null;
    target.numberEdtView = null;
    target.submitTxtView = null;

    // Detaching the listener drops the view's path back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
