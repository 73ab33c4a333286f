/*
 * Contract between the funds status bar and its presenter: the presenter takes login state, car
 * type and funds data, then drives the view's status text, button text and visibility, and handles
 * taps by status type.
 */
package com.cytavel.userbundle.business.statusbar.funds;

import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.userbundle.account.model.entity.FundsInfo;

public interface FundsStatusPresenter extends Presenter {

    FundsInfo getFundsInfo();

    void onStatusClick(int type);

    void updateFunds(boolean isLogin, int carType, FundsInfo fundsInfo);

    interface FundsStatusView extends LoadingView {

        void showStatus(int type, String statusTitle, String statusBtnText);

        void showFundsInfo(FundsInfo fundsInfo);

        void setStatusVisible(boolean isVisible);

        void resetStatus();
    }

}
