/*
 * Holds a bike tab and a moped tab, keeps one of them selected and reports the chosen type to a
 * listener. Clicks arrive through onViewClicked and go to setSelectIndexForType, which callers may
 * also call directly, and both paths notify the listener. currentType stays 0 until
 * setSelectIndexForType is first called.
 */
package com.cytavel.userbundle.business.ridehistory.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytavel.userbundle.R;

/**
 * 骑行记录切换按钮组
 */

public class RideHisSwitchBtnGroup extends LinearLayout {

    @BindView(R.id.btn_bike)
    RideHisSwitchBtn btnBike;
    @BindView(R.id.btn_moped)
    RideHisSwitchBtn btnMoped;
    private int currentType;//1:单车 2：助力车
    private OnSwitchChangedListener onSwitchChangedListener;

    public RideHisSwitchBtnGroup(Context context) {
        this(context, null);
    }

    public RideHisSwitchBtnGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideHisSwitchBtnGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.user_view_ride_his_switch_btn_group, this);
        ButterKnife.bind(this);
    }

    /**
     * Maps the clicked view's id to type 1 or 2. Any other id is ignored.
     */
    @OnClick({R.id.btn_bike, R.id.btn_moped})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_bike) {
            setSelectIndexForType(1);

        } else if (i == R.id.btn_moped) {
            setSelectIndexForType(2);
        }
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        onSwitchChangedListener = listener;
    }

    /**
     * Every value other than 2, including 0 and negatives, selects the bike tab and records 1. For
     * example, setSelectIndexForType(5) leaves currentType at 1. Tab styling always changes before
     * the listener runs.
     */
    public void setSelectIndexForType(int type) {
        if (type == 2) {
            btnBike.setSelected(false);
            btnMoped.setSelected(true);
            currentType = 2;
        } else {
            btnBike.setSelected(true);
            btnMoped.setSelected(false);
            currentType = 1;
        }
        // The listener is called even when the type has not changed, so choosing the current tab
        // again notifies again. It must be set before the first call to hear the initial
        // selection.
        if (null != onSwitchChangedListener)
            onSwitchChangedListener.onSwitchChanged(currentType);
    }

    /**
     * bikeType receives currentType, so it is always 1 or 2 here.
     */
    public interface OnSwitchChangedListener {
        void onSwitchChanged(int bikeType);
    }
}
