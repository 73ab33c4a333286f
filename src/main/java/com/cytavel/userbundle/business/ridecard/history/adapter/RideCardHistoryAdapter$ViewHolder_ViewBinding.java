/*
 * Connects a RideCardHistoryAdapter.ViewHolder to the views of one inflated row. The constructor
 * finds five views by id in the source view and stores them in the holder's fields, and unbind
 * sets those fields back to null. The adapter creates this object through ButterKnife.bind, so the
 * holder's fields are filled before any data is bound.
 */
package com.cytavel.userbundle.business.ridecard.history.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class RideCardHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RideCardHistoryAdapter.ViewHolder target;

    @UiThread
    public RideCardHistoryAdapter$ViewHolder_ViewBinding(RideCardHistoryAdapter.ViewHolder target,
                                                         View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source, and its message
        // carries the quoted field name, so a layout without one of these ids fails here rather
        // than later.
        target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.item_card_title, "field 'titleTxtView'", TextView.class);
        target.timeTxtView = Utils.findRequiredViewAsType(source, R.id.item_card_time, "field 'timeTxtView'", TextView.class);
        target.subtitleTxtView = Utils.findRequiredViewAsType(source, R.id.item_card_subtitle, "field 'subtitleTxtView'", TextView.class);
        target.subtimeTxtView = Utils.findRequiredViewAsType(source, R.id.item_card_subtime, "field 'subtimeTxtView'", TextView.class);
        target.rightsContainer = Utils.findRequiredViewAsType(source, R.id.item_card_rights_container, "field 'rightsContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RideCardHistoryAdapter.ViewHolder target = this.target;
        // unbind works only once; a second call throws because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxtView = null;
        target.timeTxtView = null;
        target.subtitleTxtView = null;
        target.subtimeTxtView = null;
        target.rightsContainer = null;
    }
}
