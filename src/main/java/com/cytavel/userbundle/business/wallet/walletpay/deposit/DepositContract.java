/*
 * Contract between the deposit screen and its presenter: the view shows deposit choices, a top-up
 * hint and the VIP state, and the presenter loads funds, submits deposits and opens the rule or
 * deposit pages.
 */
package com.cytavel.userbundle.business.wallet.walletpay.deposit;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.userbundle.pay.presenter.PayPresenter;

import java.util.ArrayList;

public interface DepositContract extends Presenter {
    interface DepositView extends PayPresenter.PayView {

        void showDepositChoices(ArrayList<Integer> choices);

        void showTopUpHint(String text);

        void setVipEnabled(boolean enable);
        
        void setTopUpRequired(boolean satisfied);

        @Override
        void finish();
    }

    void loadFunds();

    void submitDeposit(int payType, long amount);

    void showRule();

    void goDeposit();

}
