/*
 * Defines the contract between the wallet screen and its presenter. The activity calls the
 * presenter methods from lifecycle events and clicks. The presenter answers through WalletView,
 * which also inherits the common, finishable, exchange and pay view contracts.
 */
package com.cytavel.userbundle.business.wallet.home.deposit;

import android.content.Intent;

import com.cytavel.bundlelibrary.business.presenter.common.CommonView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.userbundle.business.exchange.presenter.ExchangeContract;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardInfo;
import com.cytavel.userbundle.pay.presenter.PayPresenter;

public interface WalletPresenter extends PayPresenter {
    /**
     * Render callbacks the presenter uses to fill the screen once loadData has its results.
     */
    interface WalletView extends CommonView, FinishableView, ExchangeContract.ExchangeView, PayPresenter.PayView {
        void showRideCard(RideCardInfo rideCardInfo);

        void showWalletMoney(String balance);

        void setRideCardContainerVisible(boolean visible);

        void setRideCardEnabled(boolean b);

        void showRedbag(String redCount);

        void setDepositMoreVisible(boolean b);

        void showDeposit(String content);

        void showStatus(String depositStatus);
    }

    /**
     * Called with every activity result the screen receives, after the base activity handling.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void showRule();

    void openMyRideCard();

    void goToPay();

    void refundDeposit();

    void openRedBag();

    void openRideCard();

    void aliNoPasswordPay();

    /**
     * Called on each resume, so the view can receive its callbacks repeatedly during one screen's
     * life.
     */
    void loadData();

    void exchange();

    void openCoupons();
}
