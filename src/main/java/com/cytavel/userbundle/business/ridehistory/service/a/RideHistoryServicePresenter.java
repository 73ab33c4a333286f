/*
 * Contract between the service history screen and its presenter. The presenter loads the saved
 * tabs and opens child tabs. The view shows the tab list, marks the selected type and toggles the
 * switch group, and it inherits loading and error display.
 */
package com.cytavel.userbundle.business.ridehistory.service.a;

import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.view.swh.model.entity.TabItem;

import java.util.ArrayList;

public interface RideHistoryServicePresenter extends Presenter {

    /**
     * Expected to run once the view is ready, because it may call every view method below.
     */
    void loadLastTab();

    void openChildTab(int index);

    interface RideHistoryServiceView extends LoadingView, ErrorView {

        void setSelectedType(int type);

        void showTabs(ArrayList<TabItem> tabItems);

        void setSwitchVisible(boolean visible);
    }
}
