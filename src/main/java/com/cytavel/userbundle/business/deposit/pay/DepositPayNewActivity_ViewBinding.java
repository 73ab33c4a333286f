/*
 * Connects the activity's thirteen @BindView fields to views in a given source view and later
 * clears them. ButterKnife.bind in DepositPayNewActivity.init() finds this class by its name, and
 * the returned Unbinder is handed to setUnbinder. The constructor assigns every field at once, so
 * the activity can use any bound view as soon as bind returns. unbind() sets all of them back to
 * null.
 */
package com.cytavel.userbundle.business.deposit.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class DepositPayNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); the null value then marks the binding as already
     * cleared.
     */
    private DepositPayNewActivity target;

    @UiThread
    public DepositPayNewActivity_ViewBinding(DepositPayNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted text names the field in that error. A mismatched layout
        // therefore fails at bind time rather than later.
        target.topShowTxtView = Utils.findRequiredViewAsType(source, R.id.top_activate_tv, "field 'topShowTxtView'", TextView.class);
        target.freeDepositLayout = Utils.findRequiredViewAsType(source, R.id.layout_free_deposit, "field 'freeDepositLayout'", LinearLayout.class);
        target.layoutDepositZmmy = Utils.findRequiredViewAsType(source, R.id.layout_deposit_zmmy, "field 'layoutDepositZmmy'", LinearLayout.class);
        target.itemDepositZmmyDisTv = Utils.findRequiredViewAsType(source, R.id.item_deposit_zmmy_dis_tv, "field 'itemDepositZmmyDisTv'", TextView.class);
        target.itemDepositZmmyCardView = Utils.findRequiredViewAsType(source, R.id.item_deposit_zmmy_card_tv, "field 'itemDepositZmmyCardView'", TextView.class);
        target.layoutFreeDepositCard = Utils.findRequiredViewAsType(source, R.id.layout_free_deposit_card, "field 'layoutFreeDepositCard'", RelativeLayout.class);
        target.itemDepositFreeCardTitleTv = Utils.findRequiredViewAsType(source, R.id.item_deposit_free_card_title_tv, "field 'itemDepositFreeCardTitleTv'", TextView.class);
        target.itemDepositFreeCardMoneyView = Utils.findRequiredViewAsType(source, R.id.item_deposit_free_card_money, "field 'itemDepositFreeCardMoneyView'", TextView.class);
        target.itemDepositFreeCardRule = Utils.findRequiredViewAsType(source, R.id.item_deposit_free_card_rule, "field 'itemDepositFreeCardRule'", LinearLayout.class);
        target.layoutDepositPay = Utils.findRequiredViewAsType(source, R.id.layout_deposit_pay, "field 'layoutDepositPay'", RelativeLayout.class);
        target.itemDepositPayMoneyView = Utils.findRequiredViewAsType(source, R.id.item_deposit_pay_money, "field 'itemDepositPayMoneyView'", TextView.class);
        target.itemDepositPayRideCardView = Utils.findRequiredViewAsType(source, R.id.item_deposit_pay_card_tv, "field 'itemDepositPayRideCardView'", TextView.class);
        target.depositPayTv = Utils.findRequiredViewAsType(source, R.id.deposit_pay_tv, "field 'depositPayTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepositPayNewActivity target = this.target;
        // A second unbind() fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding itself no longer references the activity.
        this.target = null;

        // Nulling every field drops the activity's hold on the view tree; any bound-view access
        // after unbind throws NullPointerException.
        target.topShowTxtView = null;
        target.freeDepositLayout = null;
        target.layoutDepositZmmy = null;
        target.itemDepositZmmyDisTv = null;
        target.itemDepositZmmyCardView = null;
        target.layoutFreeDepositCard = null;
        target.itemDepositFreeCardTitleTv = null;
        target.itemDepositFreeCardMoneyView = null;
        target.itemDepositFreeCardRule = null;
        target.layoutDepositPay = null;
        target.itemDepositPayMoneyView = null;
        target.itemDepositPayRideCardView = null;
        target.depositPayTv = null;
    }
}
