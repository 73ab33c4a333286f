/*
 * Links the activity's fields to views in the inflated layout and wires two debounced click
 * handlers, one for the pay text and one for the pay detail view. unbind undoes all of this, and a
 * second call to it throws.
 */
package com.cytavel.userbundle.business.wallet.discountpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.wallet.discountpay.view.PaymentDiscountView;
import com.cytavel.userbundle.pay.view.EasyBikePayTypeView;

public class PaymentDiscountNewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private PaymentDiscountNewActivity target;

    /**
     * Both clickable views are kept here so that unbind can remove their listeners.
     */
    private View viewPayTxt;
    private View viewPayDetail;

    @UiThread
    public PaymentDiscountNewActivity_ViewBinding(final PaymentDiscountNewActivity target, View source) {
        this.target = target;

        View view;
        target.discountView = Utils.findRequiredViewAsType(source, R.id.discount_payment_v, "field 'discountView'", PaymentDiscountView.class);
        target.payTypeView = Utils.findRequiredViewAsType(source, R.id.deposit_paytype_view, "field 'payTypeView'", EasyBikePayTypeView.class);
        // findRequiredView throws instead of returning null when the id is missing, and the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.deposit_pay_tv, "field 'payTxtView' and method 'onPricePay'");
        // castView checks that the found view is a TextView before it is assigned.
        target.payTxtView = Utils.castView(view, R.id.deposit_pay_tv, "field 'payTxtView'", TextView.class);
        viewPayTxt = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double
        // tap does not submit the payment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPricePay();
            }
        });
        view = Utils.findRequiredView(source, R.id.deposit_pay_detail, "method 'onPayDetail'");
        viewPayDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayDetail();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentDiscountNewActivity target = this.target;
        // A second unbind fails loudly rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.discountView = null;
        target.payTypeView = null;
        target.payTxtView = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        viewPayTxt.setOnClickListener(null);
        viewPayTxt = null;
        viewPayDetail.setOnClickListener(null);
        viewPayDetail = null;
    }
}
