/*
 * Contract between the ride card screen and its presenter. The presenter loads card data and
 * checks the deposit, and the view, which also shows loading and errors, receives the loaded card
 * through showRideCardInfo.
 */
package com.cytavel.userbundle.business.ridecard.myridecard.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.MyRideCardInfo;

public interface MyRideCardContract extends Presenter {

    interface MyRideCardContractView extends LoadingView, ErrorView {
        void showRideCardInfo(MyRideCardInfo info);
    }

    void loadData();

    void checkDeposit();
}
