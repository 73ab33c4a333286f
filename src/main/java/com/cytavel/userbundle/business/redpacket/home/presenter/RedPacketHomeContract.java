/*
 * Declares the actions a red packet home screen asks of its presenter, and the View callbacks the
 * presenter uses to show the balance, the withdrawal limit and the button state. View also takes
 * on the failure, loading, message, error and finish callbacks of the common interfaces it
 * extends.
 */
package com.cytavel.userbundle.business.redpacket.home.presenter;

import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingMessageView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

public interface RedPacketHomeContract extends Presenter {

    void loadInfo();

    void openDetail();

    void showGiftExplain();

    void withdraw();

    void showWithdrawRule();

    interface View extends FailureCallback, LoadingView, LoadingMessageView,ErrorView, FinishableView {

        void showAmount(String amount);

        /**
         * RedPacketHomePresenter passes lowerLimitAmount as amount and remainWithdrawTime as day.
         */
        void showWithdrawLimit(String amount, int day);

        void setWithdrawEnabled(boolean enabled);

    }


}
