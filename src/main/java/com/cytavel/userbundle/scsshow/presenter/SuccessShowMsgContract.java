/*
 * Defines how SuccessShowMsgPresenter and its screen talk to each other. showInfo supplies the
 * content; backToMain, receiveAward and onDetailClick carry user actions. The View adds setters
 * for title, message, button text, rights and ride card on top of the shared loading, error,
 * failure and finish behaviour.
 */
package com.cytavel.userbundle.scsshow.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.FinishView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.business.ridecard.buy.view.JointCardRightsView;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveHelloBiInfo;
import com.cytavel.userbundle.scsshow.model.entity.ReceiveRideCardInfo;
import com.cytavel.userbundle.scsshow.model.entity.SuccessInfo;

import java.util.List;

public interface SuccessShowMsgContract extends Presenter {
    void backToMain();

    /**
     * In the presenter, 0 claims a card and 1 claims a ride-card award; showInfo must have run
     * first.
     */
    void receiveAward(int rightCategory);

    void showInfo(SuccessInfo successInfo);

    interface View extends FailureCallback, LoadingView, FinishView, ErrorView {
        void close();

        void setButtonText(String text);

        void setMessageColor(int color);

        void setMessage(String message);

        void setRights(List<JointCardRightsView.RightsInfo> list);

        void setTitle(String title);

        void setZmLogoVisible(boolean visible);

        /**
         * Both arguments come straight from the SuccessInfo.
         */
        void showRideCard(ReceiveRideCardInfo receiveRideCardInfo, ReceiveHelloBiInfo receiveHelloBiInfo);
    }

    void onDetailClick();
}
