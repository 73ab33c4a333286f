/*
 * ButterKnife binding that fills the activity's two view fields from the given view hierarchy and
 * clears them on unbind.
 */
package com.cytavel.userbundle.business.changemobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.login.view.MobileCodeView;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
    private ChangeMobileActivity target;

    @UiThread
    public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, fails here with a message naming the field.
        target.mobileCodeView = Utils.findRequiredViewAsType(source, R.id.mobile_code_view, "field 'mobileCodeView'", MobileCodeView.class);
        target.statusTxtView = Utils.findRequiredViewAsType(source, R.id.mobile_change_status_tv, "field 'statusTxtView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeMobileActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mobileCodeView = null;
        target.statusTxtView = null;
    }
}
