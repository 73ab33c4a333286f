/*
 * Looks up the history activity's two views inside a given root view, stores them in its fields,
 * and clears them again on unbind. findRequiredViewAsType expects each id to be present with the
 * given type, and the quoted field name identifies the field in its error.
 */
package com.cytavel.userbundle.business.ridecard.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.bundlelibrary.business.view.PullListView;
import com.cytavel.userbundle.R;

public class RideCardHistoryActivity_ViewBinding implements Unbinder {

    private RideCardHistoryActivity activity;

    @UiThread
    public RideCardHistoryActivity_ViewBinding(RideCardHistoryActivity activity, View source) {
        this.activity = activity;
        activity.detailListView = Utils.findRequiredViewAsType(source, R.id.card_detail_lv, "field 'detailListView'", PullListView.class);
        activity.emptyTxtView = Utils.findRequiredViewAsType(source, R.id.detail_empty_tv, "field 'emptyTxtView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RideCardHistoryActivity target = activity;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing activity before the fields makes a second unbind throw instead of running
        // again.
        this.activity = null;
        target.detailListView = null;
        target.emptyTxtView = null;
    }
}
