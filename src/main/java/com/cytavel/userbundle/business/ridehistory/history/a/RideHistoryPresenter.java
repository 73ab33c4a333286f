/*
 * Contract between the ride history screen and its presenter. The presenter opens service history,
 * switches child tabs and receives ride figures. The view shows the figures, marks the selected
 * type and toggles the switch group, and it inherits loading and error display.
 */
package com.cytavel.userbundle.business.ridehistory.history.a;

import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

public interface RideHistoryPresenter extends Presenter{

    void openServiceHistory();

    /**
     * The implementation treats index as a vehicle type rather than a position.
     */
    void openChildTab(int index);

    void showRideStats(String distance, String carbon, String degree);

    interface RideHistoryView extends LoadingView, ErrorView {

        void setSelectedType(int type);

        void showRideStats(String distance, String carbon, String degree);

        void setSwitchVisible(boolean visible);
    }
}
