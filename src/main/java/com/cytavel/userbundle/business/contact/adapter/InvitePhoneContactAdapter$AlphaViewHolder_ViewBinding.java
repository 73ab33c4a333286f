/*
 * Connects an alphabet-header row's TextView to its holder. The constructor finds the required
 * view with id invite_contact_alpha inside the row and stores it in the holder's alphaTv field.
 * unbind later drops both the holder reference and that field.
 */
package com.cytavel.userbundle.business.contact.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class InvitePhoneContactAdapter$AlphaViewHolder_ViewBinding implements Unbinder {
    private InvitePhoneContactAdapter.AlphaViewHolder target;

    @UiThread
    public InvitePhoneContactAdapter$AlphaViewHolder_ViewBinding(InvitePhoneContactAdapter.AlphaViewHolder target, View source) {
        this.target = target;
        target.alphaTv = (TextView) Utils.findRequiredViewAsType(source, R.id.invite_contact_alpha, "field 'alphaTv'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        InvitePhoneContactAdapter.AlphaViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.alphaTv = null;
        }
    }
}
