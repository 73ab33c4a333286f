/*
 * Connects PersonDetailActivity to its layout. The constructor looks up four required views,
 * stores the Ali ride card TextView in the activity's field, and attaches debounced click
 * listeners that forward to the activity's four handler methods. It keeps each clicked view, so
 * unbind can remove the listeners and drop every reference.
 */
package com.cytavel.userbundle.business.wallet.persondetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class PersonDetailActivity_ViewBinding implements Unbinder {
    private PersonDetailActivity target;
    private View aliDetailView;
    private View cardDetailView;
    private View payDetailView;
    private View redPacketDetailView;

    @UiThread
    public PersonDetailActivity_ViewBinding(PersonDetailActivity target, View source) {
        this.target = target;
        // findRequiredView throws if source has no view with this id, and uses the description
        // string in its message.
        View view = Utils.findRequiredView(source, R.id.detail_ride_card_ali_tv, "field 'aliDetailTxtView' and method 'onAliCardDetail'");
        // castView checks the view's type and fails with a readable message if it is not a
        // TextView.
        target.aliDetailTxtView = (TextView) Utils.castView(view, R.id.detail_ride_card_ali_tv, "field 'aliDetailTxtView'", TextView.class);
        this.aliDetailView = view;
        // The debouncing listener ignores a further click until the one being handled has been
        // processed, so a double tap does not open the page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onAliCardDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_ride_card_tv, "method 'onHelloCardDetailClick'");
        this.cardDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onHelloCardDetailClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_pay_tv, "method 'onPayDetail'");
        this.payDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onPayDetail();
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_redpacket_tv, "method 'onRedPacketDetail'");
        this.redPacketDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onRedPacketDetail();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonDetailActivity target = this.target;
        // A second unbind is treated as an error, not ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so any later call to unbind fails the check above.
            this.target = null;
            target.aliDetailTxtView = null;
            this.aliDetailView.setOnClickListener(null);
            this.aliDetailView = null;
            this.cardDetailView.setOnClickListener(null);
            this.cardDetailView = null;
            this.payDetailView.setOnClickListener(null);
            this.payDetailView = null;
            this.redPacketDetailView.setOnClickListener(null);
            this.redPacketDetailView = null;
        }
    }
}
