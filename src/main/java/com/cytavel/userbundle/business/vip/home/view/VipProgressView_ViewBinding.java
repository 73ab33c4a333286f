/*
 * Finds each view by resource id under a source view, stores it in the matching VipProgressView
 * field, and clears those fields again on unbind. A lookup fails at once, naming the field, if an
 * id is missing or a view has the wrong type. Each instance serves one binding: unbind nulls its
 * target reference, so a second unbind throws.
 */
package com.cytavel.userbundle.business.vip.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytavel.userbundle.R;

public class VipProgressView_ViewBinding implements Unbinder {
    /**
     * Set only from construction until unbind; null afterwards, which is how unbind detects a
     * repeated call.
     */
    private VipProgressView target;

    @UiThread
    public VipProgressView_ViewBinding(VipProgressView target) {
        this(target, target);
    }

    @UiThread
    public VipProgressView_ViewBinding(VipProgressView target, View source) {
        // Every field is required: a missing id throws an exception naming the field, so a layout
        // change shows up when the view is built, not later as a null field.
        this.target = target;

        // Markers are bound as plain View, which is enough for the setBackgroundResource calls
        // VipProgressView makes on them.
        target.viewFirst = Utils.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
        // Typed lookups also check the view's class, so a layout view of another type fails here
        // instead of as a cast error later.
        target.pbFirst = Utils.findRequiredViewAsType(source, R.id.progress_first, "field 'pbFirst'", ProgressBar.class);
        target.viewSecond = Utils.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
        target.pbSecond = Utils.findRequiredViewAsType(source, R.id.progress_second, "field 'pbSecond'", ProgressBar.class);
        target.viewThird = Utils.findRequiredView(source, R.id.view_third, "field 'viewThird'");
        target.pbThird = Utils.findRequiredViewAsType(source, R.id.progress_third, "field 'pbThird'", ProgressBar.class);
        target.viewForth = Utils.findRequiredView(source, R.id.view_forth, "field 'viewForth'");

        target.viewFirstLight = Utils.findRequiredView(source, R.id.view_first_light, "field 'viewFirstLight'");
        target.viewSecondLight = Utils.findRequiredView(source, R.id.view_second_light, "field 'viewSecondLight'");
        target.viewThirdLight = Utils.findRequiredView(source, R.id.view_third_light, "field 'viewThirdLight'");
        target.viewForthLight = Utils.findRequiredView(source, R.id.view_forth_light, "field 'viewForthLight'");

        target.tvLevel0Name = Utils.findRequiredViewAsType(source, R.id.tv_level_0_name, "field 'tvLevel0Name'", TextView.class);
        target.tvLevel0Score = Utils.findRequiredViewAsType(source, R.id.tv_level_0_score, "field 'tvLevel0Score'", TextView.class);
        target.tvLevel1Name = Utils.findRequiredViewAsType(source, R.id.tv_level_1_name, "field 'tvLevel1Name'", TextView.class);
        target.tvLevel1Score = Utils.findRequiredViewAsType(source, R.id.tv_level_1_score, "field 'tvLevel1Score'", TextView.class);
        target.tvLevel2Name = Utils.findRequiredViewAsType(source, R.id.tv_level_2_name, "field 'tvLevel2Name'", TextView.class);
        target.tvLevel2Score = Utils.findRequiredViewAsType(source, R.id.tv_level_2_score, "field 'tvLevel2Score'", TextView.class);
        target.tvLevel3Name = Utils.findRequiredViewAsType(source, R.id.tv_level_3_name, "field 'tvLevel3Name'", TextView.class);
        target.tvLevel3Score = Utils.findRequiredViewAsType(source, R.id.tv_level_3_score, "field 'tvLevel3Score'", TextView.class);

        target.viewFirstBg = Utils.findRequiredView(source, R.id.view_first_bg, "field 'viewFirstBg'");
        target.viewSecondBg = Utils.findRequiredView(source, R.id.view_second_bg, "field 'viewSecondBg'");
        target.viewThirdBg = Utils.findRequiredView(source, R.id.view_third_bg, "field 'viewThirdBg'");
        target.viewForthBg = Utils.findRequiredView(source, R.id.view_forth_bg, "field 'viewForthBg'");

        // The track container, score label and spacer that setProgressLocation pads and resizes.
        target.lltProgress = Utils.findRequiredViewAsType(source, R.id.ll_tv_progress, "field 'lltProgress'", LinearLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipProgressView target = this.target;
        // A second call finds the target already null and throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewFirst = null;
        target.pbFirst = null;
        target.viewSecond = null;
        target.pbSecond = null;
        target.viewThird = null;
        target.pbThird = null;
        target.viewForth = null;

        target.viewFirstLight = null;
        target.viewSecondLight = null;
        target.viewThirdLight = null;
        target.viewForthLight = null;

        target.tvLevel0Name = null;
        target.tvLevel0Score = null;
        target.tvLevel1Name = null;
        target.tvLevel1Score = null;
        target.tvLevel2Name = null;
        target.tvLevel2Score = null;
        target.tvLevel3Name = null;
        target.tvLevel3Score = null;

        target.viewFirstBg = null;
        target.viewSecondBg = null;
        target.viewThirdBg = null;
        target.viewForthBg = null;

        target.lltProgress = null;
        target.tvProgress = null;
        target.tvEmpty = null;
    }
}
