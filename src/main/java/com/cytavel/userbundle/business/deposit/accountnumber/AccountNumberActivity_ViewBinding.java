/*
 * Generated binding that fills the activity's two EditText fields from the source view and routes
 * taps on the submit view to onAccountSubmit; unbind reverses this once. Each required lookup
 * throws if its view is absent or of the wrong type.
 */
package com.cytavel.userbundle.business.deposit.accountnumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class AccountNumberActivity_ViewBinding implements Unbinder {

    private AccountNumberActivity target;
    private View submitView;

    @UiThread
    public AccountNumberActivity_ViewBinding(final AccountNumberActivity activity, View source) {
        this.target = activity;

        activity.nameEdtView = Utils.findRequiredViewAsType(source, R.id.account_name_edt, "field 'nameEdtView'", EditText.class);
        activity.numberEdtView = Utils.findRequiredViewAsType(source, R.id.account_number_edt, "field 'numberEdtView'", EditText.class);

        submitView = Utils.findRequiredView(source, R.id.account_submit_tv, "method 'onAccountSubmit'");
        // A tap that follows the first before the listener re-arms on the main thread is ignored,
        // so a quick double tap submits once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                activity.onAccountSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountNumberActivity activity = target;
        // Clearing target makes unbind one-shot, so a second call throws here.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.nameEdtView = null;
        activity.numberEdtView = null;

        // Removing the listener drops its reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
