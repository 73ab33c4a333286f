/*
 * Binds the activity's two view fields to views found in the given source view, failing when
 * either required view is missing, and clears them again in unbind. unbind can succeed only once:
 * a second call throws IllegalStateException because the activity reference has already been
 * nulled.
 */
package com.cytavel.userbundle.business.deleteaccount.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.login.view.MobileCodeView;

import android.widget.TextView;

public class DeleteAccountActivity_ViewBinding implements Unbinder {
    private DeleteAccountActivity activity;

    @UiThread
    public DeleteAccountActivity_ViewBinding(DeleteAccountActivity activity, View source) {
        this.activity = activity;
        // The string names the field in the error raised when the view is missing or has another
        // type.
        activity.mobileCodeView = Utils.findRequiredViewAsType(source, R.id.mobile_code_view, "field 'mobileCodeView'",
                MobileCodeView.class);
        activity.serviceTv = Utils.findRequiredViewAsType(source, R.id.info_service_tv, "field 'serviceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteAccountActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        target.mobileCodeView = null;
        target.serviceTv = null;
    }
}
