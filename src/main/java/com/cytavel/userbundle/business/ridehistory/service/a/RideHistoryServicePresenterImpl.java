/*
 * Drives the service history screen. loadLastTab reads the saved tab list as JSON from the
 * "sp_last_tab" preferences and passes it to applyTabs. applyTabs shows the switch group only when
 * there are two or more tabs. openChildTab embeds the bike or e-bike service history activity by
 * class name into the host's content FrameLayout through the ActivityGroupDelegate. Unlike the
 * ride history presenter, this one also hands the tab list to the view.
 */
package com.cytavel.userbundle.business.ridehistory.service.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.business.view.swh.model.entity.TabItem;
import com.cytavel.corebundle.sp.SPHandle;
import com.cytavel.common.utils.GsonUtils;
import com.cytavel.userbundle.R;
import com.taobao.android.ActivityGroupDelegate;

import java.util.ArrayList;

public class RideHistoryServicePresenterImpl extends AbstractPresenter implements RideHistoryServicePresenter {

    private RideHistoryServiceView view;
    private ActivityGroupDelegate activityGroupDelegate;

    public RideHistoryServicePresenterImpl(Context context, RideHistoryServiceView view, ActivityGroupDelegate activityGroupDelegate) {
        super(context, view);
        this.view = view;
        this.activityGroupDelegate = activityGroupDelegate;
    }

    /**
     * With saved types [2,1], the tabs are shown, type 2 is selected and the e-bike service child
     * opens. With [1], only the bike child opens. With null or an empty list, type 1 opens.
     */
    private void applyTabs(ArrayList<TabItem> tabItems) {
        if (tabItems != null && tabItems.size() > 0) {
            if (tabItems.size() == 1) {
                int type = tabItems.get(0).getType();
                openChildTab(type);
            } else {
                // The type is read before showTabs, and showTabs may remove entries from this same
                // list.
                int type = tabItems.get(0).getType();
                view.showTabs(tabItems);
                view.setSwitchVisible(true);
                view.setSelectedType(type);
                openChildTab(type);
            }
        } else { //备用
            openChildTab(1);
        }
    }

    @Override
    public void loadLastTab() {
        SPHandle prefsHelper = SPHandle.getInstance(context, "sp_last_tab");
        String strLastTabs = prefsHelper.getString("last_tab_items", null);
        ArrayList<TabItem> tabItems = new ArrayList<TabItem>();
        // If the preference is missing, the list stays empty, and applyTabs falls back to type 1.
        if (strLastTabs != null) {
            tabItems = GsonUtils.fromJsonToList(strLastTabs, TabItem.class);
        }
        this.applyTabs(tabItems);
    }

    @Override
    public void openChildTab(int index) {
        FrameLayout container = (FrameLayout) ((Activity) context).findViewById(R.id.content);
        // Types other than 1 or 2 start nothing. Each type uses its own child id string.
        if (index == 1) {
            Intent intent = new Intent();
            intent.setClassName(context, "com.cytavel.bike.business.ridehistory.service.BikeRideHistoryServiceActivity");
            activityGroupDelegate.startChildActivity(container,"bikeride_s",intent);
        } else if (index == 2) {
            Intent intent = new Intent();
            intent.setClassName(context, "com.cytavel.ebike.business.ridehistory.service.EBikeRideHistoryServiceActivity");
            activityGroupDelegate.startChildActivity(container,"ebikeride_s",intent);
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the view reference is dropped.
        super.onDestroy();
        view = null;
    }
}
