/*
 * Connects ResultCardView's view fields to the views with matching resource ids in a source view,
 * and routes clicks on three receive buttons to the target's handler methods. Each lookup is
 * required, so a missing id or a view of the wrong type fails during construction, with the field
 * or method named in the message. Views that carry listeners are kept in their own fields so
 * unbind can detach them. unbind then clears the target's fields and can run only once.
 */
package com.cytavel.userbundle.scsshow.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class ResultCardView_ViewBinding implements Unbinder {
  private ResultCardView target;

  private View view2131624843;

  private View view2131624847;

  private View view2131624850;

  @UiThread
  public ResultCardView_ViewBinding(ResultCardView target) {
    // Uses the target as its own source, so every id is searched inside the target's view tree.
    this(target, target);
  }

  @UiThread
  public ResultCardView_ViewBinding(final ResultCardView target, View source) {
    this.target = target;

    View view;
    target.cardDaysTv = Utils.findRequiredViewAsType(source, R.id.card_days_tv, "field 'cardDaysTv'", TextView.class);
    target.cardDesTv = Utils.findRequiredViewAsType(source, R.id.card_des_tv, "field 'cardDesTv'", TextView.class);
    // Looked up as a plain View first because the same view both fills a field and receives a
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.card_receive_tv, "field 'cardReceiveTv' and method 'onCardReceiveTvClicked'");
    target.cardReceiveTv = Utils.castView(view, R.id.card_receive_tv, "field 'cardReceiveTv'", TextView.class);
    view2131624843 = view;
    // Each click calls onCardReceiveTvClicked on the target through the library's debouncing
    // wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardReceiveTvClicked();
      }
    });
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layout_card, "field 'layoutCard'", RelativeLayout.class);
    target.rideCardDaysTv = Utils.findRequiredViewAsType(source, R.id.ride_card_days_tv, "field 'rideCardDaysTv'", TextView.class);
    target.rideCardDesTv = Utils.findRequiredViewAsType(source, R.id.ride_card_des_tv, "field 'rideCardDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ride_card_receive_tv, "field 'rideCardReceiveTv' and method 'onRideCardReceiveTvClicked'");
    target.rideCardReceiveTv = Utils.castView(view, R.id.ride_card_receive_tv, "field 'rideCardReceiveTv'", TextView.class);
    view2131624847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRideCardReceiveTvClicked();
      }
    });
    target.hellobCardDaysTv = Utils.findRequiredViewAsType(source, R.id.hellob_card_days_tv, "field 'hellobCardDaysTv'", TextView.class);
    target.hellobCardDesTv = Utils.findRequiredViewAsType(source, R.id.hellob_card_des_tv, "field 'hellobCardDesTv'", TextView.class);
    target.layoutRideAndHellobCrad = Utils.findRequiredViewAsType(source, R.id.layout_ride_and_hellob_crad, "field 'layoutRideAndHellobCrad'", LinearLayout.class);
    // This view gets a listener but fills no field, so only the method is named in the failure
    // message.
    view = Utils.findRequiredView(source, R.id.hellob_card_receive_tv, "method 'onHellobCardReceiveTvClicked'");
    view2131624850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHellobCardReceiveTvClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultCardView target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardDaysTv = null;
    target.cardDesTv = null;
    target.cardReceiveTv = null;
    target.layoutCard = null;
    target.rideCardDaysTv = null;
    target.rideCardDesTv = null;
    target.rideCardReceiveTv = null;
    target.hellobCardDaysTv = null;
    target.hellobCardDesTv = null;
    target.layoutRideAndHellobCrad = null;

    // Detaching the listeners drops these views' references to the target, which are held through
    // the anonymous classes.
    view2131624843.setOnClickListener(null);
    view2131624843 = null;
    view2131624847.setOnClickListener(null);
    view2131624847 = null;
    view2131624850.setOnClickListener(null);
    view2131624850 = null;
  }
}
