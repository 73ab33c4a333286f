/*
 * Declares the contract between a refund confirmation screen and its presenter. The screen hands
 * over the refund amounts and type through setRefundInfo, forwards the chosen reasons to
 * submitReasons and relays activity results. The nested view interface lets the presenter fill in
 * titles, options, prices and rules, toggle the submit button, close the screen and launch
 * follow-up screens for a result.
 */
package com.cytavel.userbundle.business.deposit.refund.confirm;

import android.content.Intent;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.MessageView;

import java.util.HashMap;

public interface RefundConfirmPresenter extends Presenter {

    /**
     * 不退押金
     */
    void onStay();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Must run before submitReasons, because the stored type decides which request a submit sends.
     */
    void setRefundInfo(String refundMoney, String returnAmount, int refundType, boolean canGetCard);

    void submitReasons(HashMap<Integer, String> reasonMap);

    void setButtonEnabled(boolean enabled);

    interface RefundConfirmView extends FailureCallback, LoadingView, MessageView, ErrorView, FinishableView {

        void setOptions(int type);

        void setTitle(String title);

        void setTitleVisible(boolean visible);

        void setMessages(int messages);

        void setOptionsVisible(boolean visible);

        void setPriceText(String text);

        void setButtonEnabled(boolean enabled);

        void setRuleText(String text);

        void resetForBalance();

        void resetForDeposit();

        void refreshView();

        /**
         * Used to open a follow-up screen whose result comes back through handleActivityResult.
         */
        void startActivityForResult(Intent intent, int requestCode);
    }

}
