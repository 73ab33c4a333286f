/*
 * Drives the ride history screen. showRideStats forwards the figures to the view, reads the last
 * saved tab list as JSON from the "sp_last_tab" preferences, and passes it to applyTabs. applyTabs
 * decides whether the switch group is shown and which tab to open. openChildTab launches the bike
 * or e-bike history activity by class name into the host's content FrameLayout through the
 * ActivityGroupDelegate. The context must be an Activity, because openChildTab casts it.
 */
package com.cytavel.userbundle.business.ridehistory.history.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.business.view.swh.model.entity.TabItem;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridehistory.service.RideHistoryServiceActivity;
import com.taobao.android.ActivityGroupDelegate;

import java.util.ArrayList;

public class RideHistoryPresenterImpl extends AbstractPresenter implements RideHistoryPresenter {

    private RideHistoryView view;
    private ActivityGroupDelegate activityGroupDelegate;

    public RideHistoryPresenterImpl(Context context, RideHistoryView view, ActivityGroupDelegate activityGroupDelegate) {
        super(context, view);
        this.view = view;
        this.activityGroupDelegate = activityGroupDelegate;
    }

    /**
     * The first entry decides the tab. With saved types [2,1], the switch is shown, type 2 is
     * selected and the e-bike child opens. With [1], there is no switch and the bike child opens
     * directly. With null or an empty list, type 1 is opened.
     */
    private void applyTabs(ArrayList<TabItem> tabItems) {
        if (tabItems != null && tabItems.size() > 0) {
            if (tabItems.size() == 1) {
                int type = tabItems.get(0).getType();
                openChildTab(type);
            } else {
                int type = tabItems.get(0).getType();
                view.setSwitchVisible(true);
                view.setSelectedType(type);
                openChildTab(type);
            }
        } else { //备用
            openChildTab(1);
        }
    }

    @Override
    public void openServiceHistory() {
        RideHistoryServiceActivity.start(context);
    }

    @Override
    public void openChildTab(int index) {
        // The child activity's view is placed into the host layout's content FrameLayout.
        FrameLayout container = (FrameLayout) ((Activity) context).findViewById(R.id.content);
        // Any type other than 1 or 2 starts nothing and leaves the container as it is. Each type
        // uses its own child id string.
        if (index == 1) {
            Intent intent = new Intent();
            intent.setClassName(context, "com.cytavel.bike.business.ridehistory.history.BikeRideHistoryActivity");
            activityGroupDelegate.startChildActivity(container,"bikeride",intent);
        } else if (index == 2) {
            Intent intent = new Intent();
            intent.setClassName(context, "com.cytavel.ebike.business.ridehistory.history.EBikeRideHistoryActivity");
            activityGroupDelegate.startChildActivity(container,"ebikeride",intent);
        }
    }

    @Override
    public void showRideStats(String distance, String carbon, String degree) {
        view.showRideStats(distance,carbon,degree);
        SPHandle prefsHelper = SPHandle.getInstance(context, "sp_last_tab");
        String strLastTabs = prefsHelper.getString("last_tab_items", null);
        ArrayList<TabItem> tabItems = new ArrayList<TabItem>();
        // If the preference is missing, the list stays empty, and applyTabs then falls back to
        // type 1. A null result from parsing takes the same fallback path.
        if (strLastTabs != null) {
            tabItems = GsonUtils.fromJsonToList(strLastTabs, TabItem.class);
        }
        this.applyTabs(tabItems);
    }
}
