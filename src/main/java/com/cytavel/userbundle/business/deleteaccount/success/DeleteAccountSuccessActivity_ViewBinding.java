/*
 * Connects the layout's i_know_btn, found under the source view, to target.onClickIKnow through a
 * debounced click listener. unbind reverses this and may run only once. Both the target and the
 * button are held as fields until unbind clears them.
 */
package com.cytavel.userbundle.business.deleteaccount.success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class DeleteAccountSuccessActivity_ViewBinding implements Unbinder {
    private DeleteAccountSuccessActivity target;

    private View iKnowButton;

    @UiThread
    public DeleteAccountSuccessActivity_ViewBinding(DeleteAccountSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the quoted text names the
        // handler in that error.
        view = Utils.findRequiredView(source, R.id.i_know_btn, "method 'onClickIKnow'");
        iKnowButton = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap starts the main activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickIKnow();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the view's reference to the activity held by the anonymous
        // listener.
        iKnowButton.setOnClickListener(null);
        iKnowButton = null;
    }
}
