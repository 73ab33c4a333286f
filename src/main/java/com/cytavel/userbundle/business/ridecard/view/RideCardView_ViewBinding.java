/*
 * Connects RideCardView's annotated fields and click handler to the views in its inflated layout.
 * The constructor finds each required id in source, casts it to the field's type and stores it on
 * the target. It also puts a debouncing click listener on card_operation_tv that calls
 * onOperationClick. unbind reverses this: it drops target, nulls every bound field and detaches
 * the listener, and a second call throws IllegalStateException.
 */
package com.cytavel.userbundle.business.ridecard.view;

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

public class RideCardView_ViewBinding implements Unbinder {
    private RideCardView target;

    /**
     * Holds the operation view so unbind can still detach its listener after optTxtView on the
     * target is nulled.
     */
    private View view2131624855;

    @UiThread
    public RideCardView_ViewBinding(RideCardView target) {
        // Uses the view itself as the place to search, the form for a view that binds its own
        // children.
        this(target, target);
    }

    @UiThread
    public RideCardView_ViewBinding(final RideCardView target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent, and the description names the field and method in the error.
        view = Utils.findRequiredView(source, R.id.card_operation_tv, "field 'optTxtView' and method 'onOperationClick'");
        target.optTxtView = Utils.castView(view, R.id.card_operation_tv, "field 'optTxtView'", TextView.class);
        view2131624855 = view;
        // Filters rapid repeated taps so one burst calls onOperationClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOperationClick();
            }
        });
        target.nameTxtView = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'nameTxtView'", TextView.class);
        target.descTxtView = Utils.findRequiredViewAsType(source, R.id.card_desc_tv, "field 'descTxtView'", TextView.class);
        target.cardRltView = Utils.findRequiredViewAsType(source, R.id.card_status_rlt, "field 'cardRltView'", RelativeLayout.class);
        target.cardTimeTv = Utils.findRequiredViewAsType(source, R.id.card_time_tv, "field 'cardTimeTv'", TextView.class);
        target.cardStateTv = Utils.findRequiredViewAsType(source, R.id.card_state_tv, "field 'cardStateTv'", TextView.class);
        target.cardBuyDescTv = Utils.findRequiredViewAsType(source, R.id.card_buy_desc_tv, "field 'cardBuyDescTv'", TextView.class);
        target.cardRightContainer = Utils.findRequiredViewAsType(source, R.id.card_right_container, "field 'cardRightContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RideCardView target = this.target;
        // target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.optTxtView = null;
        target.nameTxtView = null;
        target.descTxtView = null;
        target.cardRltView = null;
        target.cardTimeTv = null;
        target.cardStateTv = null;
        target.cardBuyDescTv = null;
        target.cardRightContainer = null;

        view2131624855.setOnClickListener(null);
        view2131624855 = null;
    }
}
