/*
 * Draws one tab of a two-choice selector as a label with a left icon and an underline, and
 * restyles them whenever setSelected is called. The label text and the two icons are read once
 * from XML attributes during construction. ButterKnife.bind has to fill tvBikeType and
 * viewBottomLine before the attribute code runs, because that code writes to tvBikeType.
 */
package com.cytavel.userbundle.business.ridehistory.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.userbundle.R;

/**
 * 骑行记录切换按钮
 */

public class RideHisSwitchBtn extends LinearLayout {

    @BindView(R.id.tv_bike_type)
    TextView tvBikeType;
    @BindView(R.id.view_bottom_line)
    View viewBottomLine;
    private BitmapDrawable defDrawable;
    private BitmapDrawable selectedDrawable;

    public RideHisSwitchBtn(Context context) {
        this(context, null);
    }

    public RideHisSwitchBtn(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideHisSwitchBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.user_view_ride_his_switch_btn, this);
        ButterKnife.bind(this);

        // When built from code without attributes, the label keeps the layout's text and both
        // drawables stay null, so setSelected then shows no icon.
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RideHisSwitchBtn);
            String text = ta.getString(R.styleable.RideHisSwitchBtn_btn_text);
            if (!TextUtils.isEmpty(text)) {
                tvBikeType.setText(text);
            }
            // An attribute that is not set gives null here. One that resolves to a drawable other
            // than a BitmapDrawable makes this cast throw ClassCastException.
            defDrawable = (BitmapDrawable) ta.getDrawable(R.styleable.RideHisSwitchBtn_btn_default_img);
            selectedDrawable = (BitmapDrawable) ta.getDrawable(R.styleable.RideHisSwitchBtn_btn_select_img);
            // The TypedArray must not be read after recycle, so both drawables are taken out
            // first.
            ta.recycle();
        }
    }

    /**
     * super is not called, so only the label colour, the icon and the underline change here.
     * INVISIBLE rather than GONE keeps the underline's space, so the tab's height stays the same
     * in both states.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            tvBikeType.setTextColor(getResources().getColor(R.color.color_B1));
            tvBikeType.setCompoundDrawablesWithIntrinsicBounds(selectedDrawable, null, null, null);
            viewBottomLine.setVisibility(View.VISIBLE);
        } else {
            tvBikeType.setTextColor(getResources().getColor(R.color.color_L));
            tvBikeType.setCompoundDrawablesWithIntrinsicBounds(defDrawable, null, null, null);
            viewBottomLine.setVisibility(View.INVISIBLE);
        }
    }
}
