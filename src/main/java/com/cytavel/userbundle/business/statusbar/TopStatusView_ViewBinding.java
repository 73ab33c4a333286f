/*
 * Butter Knife binding for TopStatusView. The constructor finds each required view in source and
 * assigns it to the target's fields. It also attaches debounced click listeners that call
 * onViewClicked and onSeeDeatil. unbind clears the fields and listeners and can run only once.
 */
package com.cytavel.userbundle.business.statusbar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class TopStatusView_ViewBinding implements Unbinder {
    private TopStatusView target;

    /**
     * These are kept so unbind can remove the click listeners from the same view instances.
     */
    private View rightView;
    private View seeDetailView;

    @UiThread
    public TopStatusView_ViewBinding(final TopStatusView target, View source) {
        this.target = target;

        target.msgTxtView = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'msgTxtView'", TextView.class);
        // findRequiredView fails with the given description when the id is missing from source;
        // castView then checks the view against the field's type.
        View rightTarget = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(rightTarget, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = rightTarget;
        rightTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        View seeDetailTarget = Utils.findRequiredView(source, R.id.occupy_see_detail_btn, "field 'seeDetailBtn' and method 'onSeeDeatil'");
        target.seeDetailBtn = Utils.castView(seeDetailTarget, R.id.occupy_see_detail_btn, "field 'seeDetailBtn'", Button.class);
        seeDetailView = seeDetailTarget;
        seeDetailTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSeeDeatil();
            }
        });
        target.translucentView = Utils.findRequiredView(source, R.id.translucent_view, "field 'translucentView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        TopStatusView target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgTxtView = null;
        target.tvRight = null;
        target.seeDetailBtn = null;
        target.translucentView = null;

        // Removing the listeners stops the views from reaching the target through the anonymous
        // click classes.
        rightView.setOnClickListener(null);
        rightView = null;
        seeDetailView.setOnClickListener(null);
        seeDetailView = null;
    }
}
