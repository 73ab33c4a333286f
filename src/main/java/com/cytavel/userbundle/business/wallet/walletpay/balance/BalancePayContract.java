/*
 * Contract for a presenter that reloads funds after a payment and reports a formatted new balance,
 * or null, through ResultCallback.
 */
package com.cytavel.userbundle.business.wallet.walletpay.balance;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

public interface BalancePayContract extends Presenter{

    void setResultCallback(ResultCallback resultCallback);

    void setBalance(double balance);


    void loadBalance();

    interface ResultCallback{
        void onResult(String content);
    }
}
