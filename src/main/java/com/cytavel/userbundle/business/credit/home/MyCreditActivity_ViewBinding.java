/*
 * Wires MyCreditActivity to its layout: the constructor finds each required view, stores it on the
 * activity and attaches click listeners that call the activity's handlers, and unbind reverses
 * every step. The binding keeps its own reference to each clickable view so unbind can detach the
 * listeners it set.
 */
package com.cytavel.userbundle.business.credit.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class MyCreditActivity_ViewBinding implements Unbinder {
    private MyCreditActivity target;

    private View moreView;
    private View creditHelpView;
    private View badRecordView;

    @UiThread
    public MyCreditActivity_ViewBinding(MyCreditActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or of the wrong type, and the quoted name
        // appears in that error.
        target.creditPointTotalTV = Utils.findRequiredViewAsType(source,
            R.id.credit_point_total, "field 'creditPointTotalTV'",
            TextView.class);
        target.creditTitle = Utils.findRequiredViewAsType(source,
            R.id.credit_title, "field 'creditTitle'",
            TextView.class);
        target.creditTime = Utils.findRequiredViewAsType(source,
            R.id.credit_time, "field 'creditTime'",
            TextView.class);
        target.creditPointTV = Utils.findRequiredViewAsType(source,
            R.id.credit_point, "field 'creditPointTV'",
            TextView.class);
        target.creditDetailView = Utils.findRequiredView(source,
            R.id.credit_detail, "field 'creditDetailView'");
        moreView = Utils.findRequiredView(source,
            R.id.more, "method 'openMore'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap opens the history
        // screen once.
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.openMore();
            }
        });
        creditHelpView = Utils.findRequiredView(source,
            R.id.credit_help, "method 'openCreditHelp'");
        creditHelpView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.openCreditHelp();
            }
        });
        badRecordView = Utils.findRequiredView(source,
            R.id.bad_record, "method 'openBadRecord'");
        badRecordView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.openBadRecord();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reading target into a local first lets the later null checks detect a second unbind
        // call.
        MyCreditActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any repeat unbind fail at the check above.
        this.target = null;

        target.creditPointTotalTV = null;
        target.creditTitle = null;
        target.creditTime = null;
        target.creditPointTV = null;
        target.creditDetailView = null;

        // Listeners are removed before the references go, so the views no longer call back into
        // the activity.
        moreView.setOnClickListener(null);
        moreView = null;
        creditHelpView.setOnClickListener(null);
        creditHelpView = null;
        badRecordView.setOnClickListener(null);
        badRecordView = null;
    }
}
