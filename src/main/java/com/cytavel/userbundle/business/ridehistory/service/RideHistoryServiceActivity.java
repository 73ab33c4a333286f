/*
 * Runs the ride service history screen: a switch group built from saved tabs, with one child
 * activity per selected vehicle type. onCreate binds the switch group, builds the presenter with
 * an ActivityGroupDelegate, registers the listener, and finally calls loadLastTab. loadLastTab may
 * call showTabs, setSwitchVisible and setSelectedType, and then opens a child. Tab taps pass on
 * the tapped item's type, not its position.
 */
package com.cytavel.userbundle.business.ridehistory.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytavel.bundlelibrary.business.activity.BaseBackActivity;
import com.cytavel.bundlelibrary.business.view.swh.SwitchBtnGroup;
import com.cytavel.bundlelibrary.business.view.swh.model.entity.TabItem;
import com.cytavel.userbundle.R;
import com.cytavel.userbundle.business.ridehistory.service.a.RideHistoryServicePresenter;
import com.cytavel.userbundle.business.ridehistory.service.a.RideHistoryServicePresenterImpl;
import com.taobao.android.ActivityGroupDelegate;

import java.util.ArrayList;
import java.util.Iterator;

public class RideHistoryServiceActivity extends BaseBackActivity implements SwitchBtnGroup.OnSwitchChangedListener, RideHistoryServicePresenter.RideHistoryServiceView{

    private RideHistoryServicePresenter presenter;

    @BindView(R.id.ride_history_service_sbg)
    SwitchBtnGroup serviceSbGroup;

    public static void start(Context context){
        Intent intent = new Intent(context, RideHistoryServiceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setSelectedType(int type) {
        serviceSbGroup.setSelectIndexForType(type);
    }

    @Override
    public void showTabs(ArrayList<TabItem> tabItems) {
        // Only the first tab of type 3 is removed, and it is removed from the same list the caller
        // passed in. For example, [1,3,2] becomes [1,2] before it reaches the switch group.
        if (tabItems != null && tabItems.size() > 0) {
            Iterator<TabItem> iterator = tabItems.iterator();
            while (iterator.hasNext()) {
                TabItem item = iterator.next();
                if (item.getType() == 3) {
                    tabItems.remove(item);
                    // Breaking right after the removal stops the iterator from stepping on through
                    // the changed list.
                    break;
                }
            }
            serviceSbGroup.setDataSource(tabItems);
        } else {
            // A null or empty list is handed to the switch group unchanged.
            serviceSbGroup.setDataSource(tabItems);
        }
    }

    @Override
    public void setSwitchVisible(boolean visible) {
        serviceSbGroup.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    protected int getContentView() {
        return R.layout.user_activity_ride_history_service;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUnbinder(ButterKnife.bind(this));
        // The presenter must exist before the listener is registered, because the callback uses
        // it.
        presenter = new RideHistoryServicePresenterImpl(this,this,new ActivityGroupDelegate(this,savedInstanceState));
        setPresenter(presenter);
        serviceSbGroup.setOnSwitchChangedListener(this);
        // This runs last, so the bound views and the listener are ready when the presenter calls
        // back and opens a child.
        presenter.loadLastTab();
    }

    @Override
    protected void onDestroy() {
        presenter = null;
        super.onDestroy();
    }

    @Override
    public void onSwitchChanged(int index, TabItem tabItem) {
        // The tab's type is passed on, and openChildTab acts only on types 1 and 2.
        presenter.openChildTab(tabItem.getType());
    }
}
