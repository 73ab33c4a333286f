/*
 * Connects MyCouponActivity's fields to views in an inflated hierarchy and routes clicks on the
 * question icon to gotoCouponQues. The constructor looks up each view by id with Butter Knife's
 * required-view helpers, which fail with the quoted field name if a view is missing or has the
 * wrong type. unbind reverses this by clearing every bound field and the click listener, and it
 * may run only once per binding.
 */
package com.cytavel.userbundle.business.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.bundlelibrary.business.view.swh.SwitchBtnGroup;
import com.cytavel.userbundle.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
    private MyCouponActivity target;

    private View questionView;

    /**
     * Must run on the UI thread, after the layout holding all these ids is inflated.
     */
    @UiThread
    public MyCouponActivity_ViewBinding(MyCouponActivity target, View view) {
        this.target = target;

        target.switchBtnGroup = Utils.findRequiredViewAsType(view, R.id.switch_group, "field 'switchBtnGroup'", SwitchBtnGroup.class);
        target.listView = Utils.findRequiredViewAsType(view, R.id.coupon_listview, "field 'listView'", ListView.class);
        target.evListView = Utils.findRequiredViewAsType(view, R.id.coupon_ev_listview, "field 'evListView'", ListView.class);
        target.giftListView = Utils.findRequiredViewAsType(view, R.id.coupon_gift_listview, "field 'giftListView'", ListView.class);

        target.defaultRlt = Utils.findRequiredViewAsType(view, R.id.default_coupon_rlt, "field 'defaultRlt'", RelativeLayout.class);
        target.evRlt = Utils.findRequiredViewAsType(view, R.id.ev_coupon_rlt, "field 'evRlt'", RelativeLayout.class);
        target.giftRlt = Utils.findRequiredViewAsType(view, R.id.gift_coupon_rlt, "field 'giftRlt'", RelativeLayout.class);

        target.listEmptyMsgTV = Utils.findRequiredViewAsType(view, R.id.message_empty_tv, "field 'listEmptyMsgTV'", TextView.class);
        target.evListEmptyMsgTV = Utils.findRequiredViewAsType(view, R.id.message_ev_empty_tv, "field 'evListEmptyMsgTV'", TextView.class);
        target.giftListEmptyMsgTV = Utils.findRequiredViewAsType(view, R.id.message_gift_empty_tv, "field 'giftListEmptyMsgTV'", TextView.class);

        // The parameter is reused for the question icon, and the icon is kept in questionView so
        // unbind can remove its listener.
        view = Utils.findRequiredView(view, R.id.my_coupon_ques_iv, "method 'gotoCouponQues'");
        questionView = view;
        // The debouncing listener lets quick repeated taps reach gotoCouponQues only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoCouponQues();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchBtnGroup = null;
        target.listView = null;
        target.evListView = null;
        target.giftListView = null;

        target.defaultRlt = null;
        target.evRlt = null;
        target.giftRlt = null;

        target.listEmptyMsgTV = null;
        target.evListEmptyMsgTV = null;
        target.giftListEmptyMsgTV = null;

        // Removing the listener stops the icon's view from keeping this binding and its activity
        // reachable after unbind.
        questionView.setOnClickListener(null);
        questionView = null;
    }
}
