/*
 * Connects GuideZmmyActivity to its layout. The constructor finds the apply_zmmy and
 * continue_deposit views, stores the first one in the activity's applyZmmy field and attaches
 * debouncing click listeners that call the activity's two click handlers. unbind reverses this
 * once, clearing the field and both listeners.
 */
package com.cytavel.userbundle.business.zmmyguide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class GuideZmmyActivity_ViewBinding implements Unbinder {

    private GuideZmmyActivity activity;

    /**
     * Kept so that unbind can remove the listener from the same view.
     */
    private View applyZmmyView;

    private View continueDepositView;

    @UiThread
    public GuideZmmyActivity_ViewBinding(final GuideZmmyActivity target, View source) {
        this.activity = target;

        View view;
        // findRequiredView fails, using this description text, if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.apply_zmmy, "field 'applyZmmy' and method 'onApplyZmmyClick'");
        target.applyZmmy = Utils.castView(view, R.id.apply_zmmy, "field 'applyZmmy'", TextView.class);
        this.applyZmmyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onApplyZmmyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.continue_deposit, "method 'onContinueDepositClick'");
        this.continueDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueDepositClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideZmmyActivity target = this.activity;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.applyZmmy = null;

        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        this.applyZmmyView.setOnClickListener(null);
        this.applyZmmyView = null;
        this.continueDepositView.setOnClickListener(null);
        this.continueDepositView = null;
    }
}
