/*
 * Defines the contract between the ride card purchase screen and its presenter. The view receives
 * rows to show, button text and state, discount state and scroll requests. The presenter handles
 * package selection, loading the purchase data, the pay dialog, the award dialog, the rules
 * dialog, deposit and protocol pages.
 */
package com.cytavel.userbundle.business.ridecard.buy.presenter;

import com.cytavel.bundlelibrary.business.presenter.common.BaseView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.userbundle.business.ridecard.buy.item.JointPackageItemData;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.ActiveInfos;
import com.cytavel.userbundle.business.ridecard.buy.model.entity.RideCardPackageProtocol;
import com.cytavel.userbundle.pay.presenter.PayPresenter;

import java.util.List;

public interface BuyContract extends Presenter {

    /**
     * Besides the methods below, the view must support loading, finishing and the pay callbacks,
     * since the presenter shows progress, closes the screen after a successful purchase and acts
     * as a pay presenter.
     */
    interface BuyView extends BaseView, LoadingView, FinishableView, PayPresenter.PayView {

        void showBuyItems(List<JointPackageItemData> items);

        void setButtonText(String text);

        void setBuyEnabled(boolean enable);

        void setDiscountState(int state);

        void scrollToPosition(int position);

        void setFreeDeposit(boolean mianYa);

    }

    /**
     * Implementations treat pos as an index into the rows passed to showBuyItems, so it must match
     * that list's order.
     */
    void selectPackage(String cardInfoGuid, int pos);

    void loadBuyInfo(String packageGuid, String buyInfo);

    void showPayDialog();

    void showAwardDialog(final int platform, int advertType, ActiveInfos activeInfos);

    void showRule();

    void goDeposit();

    void openProtocol(RideCardPackageProtocol protocol);
}
