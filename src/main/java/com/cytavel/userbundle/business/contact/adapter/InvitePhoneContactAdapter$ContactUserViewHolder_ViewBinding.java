/*
 * Connects a contact row's two TextViews to its holder. The constructor looks up the name view and
 * the invite view by id inside the row and assigns them to the holder's fields. unbind clears the
 * holder reference first and then both fields, so any later unbind call throws.
 */
package com.cytavel.userbundle.business.contact.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class InvitePhoneContactAdapter$ContactUserViewHolder_ViewBinding implements Unbinder {
    private InvitePhoneContactAdapter.ContactUserViewHolder target;

    @UiThread
    public InvitePhoneContactAdapter$ContactUserViewHolder_ViewBinding(InvitePhoneContactAdapter.ContactUserViewHolder target, View source) {
        this.target = target;
        // Both lookups are required, so a row layout lacking either id fails here, when the row is
        // bound, rather than later on a null field.
        target.contactInfoNameTv = (TextView) Utils.findRequiredViewAsType(source, R.id.contact_info_user_name, "field 'contactInfoNameTv'", TextView.class);
        target.inviteContactTv = (TextView) Utils.findRequiredViewAsType(source, R.id.invite_contact_tv, "field 'inviteContactTv'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        InvitePhoneContactAdapter.ContactUserViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.contactInfoNameTv = null;
            target.inviteContactTv = null;
        }
    }
}
