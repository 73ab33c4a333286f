/*
 * Stacks JointCardRightsView rows vertically, with a divider drawn only between rows. setList
 * rebuilds the rows and gives each one the current text size.
 */
package com.cytavel.userbundle.business.ridecard.buy.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cytavel.userbundle.R;

import java.util.List;

public class JointCardRightsListView extends LinearLayout {
    /**
     * Read only when a row is created, so setTextSize must come before setList to affect the rows.
     */
    private int textSize = 12;

    public JointCardRightsListView(Context context) {
        this(context, null);
    }

    public JointCardRightsListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JointCardRightsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(getResources().getDrawable(R.drawable.user_shape_divier_in_rights_list));
    }

    private View generateRightsView(JointCardRightsView.RightsInfo info) {
        JointCardRightsView rightsView = new JointCardRightsView(getContext());
        rightsView.setTextSize(textSize);
        rightsView.setRightsInfo(info);
        return rightsView;
    }

    /**
     * Clears the existing rows first, so a null or empty list leaves the view empty.
     */
    public void setList(List<JointCardRightsView.RightsInfo> list) {
        removeAllViews();
        if (list == null || list.size() == 0)
            return;

        for (JointCardRightsView.RightsInfo info : list) {
            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(generateRightsView(info), layoutParams);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
