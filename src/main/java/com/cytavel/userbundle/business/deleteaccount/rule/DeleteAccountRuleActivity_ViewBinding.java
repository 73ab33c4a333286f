/*
 * Wires the read button of DeleteAccountRuleActivity. The constructor looks the view up by id,
 * failing if it is absent, and attaches a debouncing click listener that calls
 * readRuleAndToDeleteAccount on the activity. unbind reverses this by clearing the target,
 * detaching the listener and dropping the view. A second unbind throws IllegalStateException,
 * because target is already null by then.
 */
package com.cytavel.userbundle.business.deleteaccount.rule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class DeleteAccountRuleActivity_ViewBinding implements Unbinder {
    private DeleteAccountRuleActivity target;

    private View readRuleView;

    @UiThread
    public DeleteAccountRuleActivity_ViewBinding(final DeleteAccountRuleActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the handler method, for the error raised when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.delete_account_rule_read_tv, "method 'readRuleAndToDeleteAccount'");
        readRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.readRuleAndToDeleteAccount();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteAccountRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        readRuleView.setOnClickListener(null);
        readRuleView = null;
    }
}
