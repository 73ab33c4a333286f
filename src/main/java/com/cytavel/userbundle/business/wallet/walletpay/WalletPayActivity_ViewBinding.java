/*
 * Connects WalletPayActivity's annotated fields and click handlers to views found under source.
 * The member row, pay-type view, discount view and pay text are assigned to the target's fields.
 * Clicks on the member row, the pay text and the detail row go to buyVipClick, onWalletPay and
 * onPayDetailClick, through debouncing listeners that suppress rapid repeat clicks. unbind undoes
 * this once; a second call throws IllegalStateException.
 */
package com.cytavel.userbundle.business.wallet.walletpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.wallet.discountpay.view.PaymentDiscountView;
import com.cytavel.userbundle.pay.view.EasyBikePayTypeView;

public class WalletPayActivity_ViewBinding implements Unbinder {
    private WalletPayActivity target;
    private View memberView;
    private View payView;
    private View payDetailView;

    @UiThread
    public WalletPayActivity_ViewBinding(WalletPayActivity target, View source) {
        this.target = target;
        // findRequiredView fails with an error when the id is absent, and the quoted text names
        // what needed the view.
        View view = Utils.findRequiredView(source, R.id.wallet_member_llt, "field \'memberLltView\' and method \'buyVipClick\'");
        // castView checks that the found view really is a LinearLayout before it is assigned.
        target.memberLltView = (LinearLayout) Utils.castView(view, R.id.wallet_member_llt, "field \'memberLltView\'", LinearLayout.class);
        // Kept so that unbind can detach this listener later.
        memberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.buyVipClick();
            }
        });
        target.payTypeView = (EasyBikePayTypeView) Utils.findRequiredViewAsType(source, R.id.wallet_paytype_view, "field \'payTypeView\'", EasyBikePayTypeView.class);
        target.paymentView = ((PaymentDiscountView)Utils.findRequiredViewAsType(source, R.id.discount_payment_v, "field 'paymentView'", PaymentDiscountView.class));

        // Reuses the local view variable; the member row is already held in memberView.
        view = Utils.findRequiredView(source, R.id.wallet_pay_tv, "field \'payTextView\' and method \'onWalletPay\'");
        target.payTextView = ((TextView) Utils.castView(view, R.id.wallet_pay_tv, "field \'payTextView\'", TextView.class));
        payView = view;
        payView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onWalletPay();
            }
        });

        // The detail row has no field on the activity; it is held here only so its listener can be
        // removed.
        payDetailView = Utils.findRequiredView(source, R.id.wallet_pay_detail, "method \'onPayDetailClick\'");
        payDetailView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onPayDetailClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run.
        WalletPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared before anything else, so any later call to unbind hits the
            // exception above.
            this.target = null;
            target.memberLltView = null;
            target.payTypeView = null;target.paymentView = null;
            target.payTextView = null;

            // Each anonymous listener captures the target activity, so detaching them stops the
            // views from keeping it reachable.
            memberView.setOnClickListener(null);
            memberView = null;
            payView.setOnClickListener(null);
            payView = null;
            payDetailView.setOnClickListener(null);
            payDetailView = null;
        }
    }
}
