/*
 * Binds MyRideCardsAwardsActivity's view fields by id from the source view. It also routes clicks
 * on the award rule view to jumpToRideCardAwardRulePage. Utils.findRequiredView calls throw when
 * an id is missing, and the quoted label names the affected field or method. unbind clears the
 * same fields and removes the click listener, and may run only once.
 */
package com.cytavel.userbundle.business.ridecard.award;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.userbundle.R;

public class MyRideCardsAwardsActivity_ViewBinding implements Unbinder {
    private MyRideCardsAwardsActivity target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View awardRuleView;

    @UiThread
    public MyRideCardsAwardsActivity_ViewBinding(final MyRideCardsAwardsActivity target, View source) {
        this.target = target;

        View view;
        // The activity fields are written directly, so none of them may be private.
        target.awardsDaysTv = Utils.findRequiredViewAsType(source, R.id.ride_cards_awards_days_tv, "field 'awardsDaysTv'", TextView.class);
        target.awardsDaysLimitTv = Utils.findRequiredViewAsType(source, R.id.ride_cards_awards_days_limit_tv, "field 'awardsDaysLimitTv'", TextView.class);
        target.rideCardsAwardsLv = Utils.findRequiredViewAsType(source, R.id.ride_cards_awards_lv, "field 'rideCardsAwardsLv'", PullListView.class);
        target.emptyViewStub = Utils.findRequiredViewAsType(source, R.id.viewstub_empty, "field 'emptyViewStub'", ViewStub.class);
        target.expireMonthHintTv = Utils.findRequiredViewAsType(source, R.id.expire_month_hint_tv, "field 'expireMonthHintTv'", TextView.class);
        target.rideCardsAwardsListViewContainer = Utils.findRequiredView(source, R.id.ride_cards_awards_container, "field 'rideCardsAwardsListViewContainer'");
        view = Utils.findRequiredView(source, R.id.ride_card_award_rule_tv, "method 'jumpToRideCardAwardRulePage'");
        awardRuleView = view;
        // DebouncingOnClickListener ignores repeat clicks made in quick succession, so one tap
        // opens the rule page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.jumpToRideCardAwardRulePage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRideCardsAwardsActivity target = this.target;
        // A second unbind is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any later call.
        this.target = null;

        target.awardsDaysTv = null;
        target.awardsDaysLimitTv = null;
        target.rideCardsAwardsLv = null;
        target.emptyViewStub = null;
        target.expireMonthHintTv = null;
        target.rideCardsAwardsListViewContainer = null;

        awardRuleView.setOnClickListener(null);
        awardRuleView = null;
    }
}
