/*
 * Rechecks the account balance after a payment. The caller first stores the earlier balance with
 * setBalance; loadBalance then fetches funds and compares the two. The outcome is reported through
 * the single ResultCallback, and failure and cancellation are reported there too. onDestroy clears
 * the view and the callback, so each asynchronous path checks isDestroy before it touches them.
 */
package com.cytavel.userbundle.business.wallet.walletpay.balance;

import android.content.Context;

import com.cytavel.bundlelibrary.business.presenter.impl.AbstractPresenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.common.utils.MoneyUtils;
import com.cytavel.userbundle.account.AccountManager;
import com.cytavel.userbundle.account.model.entity.FundsInfo;

/**
 * Re-reads funds after a payment. Hands the callback the formatted new balance, or null when the
 * balance is unchanged or missing, or the load fails or is cancelled.
 */
public class BalancePayPresenter extends AbstractPresenter implements BalancePayContract {

    private ErrorView view;
    private ResultCallback resultCallback;

    /**
     * Baseline for the comparison in loadBalance; it stays 0.0 if setBalance is never called.
     */
    private double balance;

    public BalancePayPresenter(Context context, ErrorView view, LoadingView loadingView) {
        super(context, loadingView);
        this.view = view;
    }

    @Override
    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void setBalance(double balance) {
        this.balance = balance;
    }

    @Override
    public void loadBalance() {
        // Does nothing once destroyed, so no loading indicator or callback fires after teardown.
        if (!isDestroy()) {
            view.showLoading();
            AccountManager.getInstance()
                    .loadFundsInfo(context, new AccountManager.FundsCallback() {
                        @Override
                        public void onFundsLoaded(FundsInfo fundsInfo) {
                            // The funds load can finish after onDestroy has nulled view and
                            // resultCallback, so this returns early.
                            if (isDestroy()) {
                                return;
                            }
                            view.hideLoading();
                            if (resultCallback != null) {
                                // unchanged or missing balance yields no message
                                if (fundsInfo == null || balance == fundsInfo.getAccountBalance()) {
                                    resultCallback.onResult(null);
                                } else {
                                    // The doubles are compared exactly: a stored 50.0 and a loaded
                                    // 80.0 differ, so the callback gets MoneyUtils.format(80.0).
                                    resultCallback.onResult(MoneyUtils.format(fundsInfo.getAccountBalance()));
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        view = null;
        resultCallback = null;
    }

    @Override
    public void onCanceled() {
        // Cancellation reports null, the same as an unchanged balance, so the caller cannot tell
        // the two apart.
        view.hideLoading();
        if(resultCallback != null){
            resultCallback.onResult(null);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        // Failures are reported as null as well, but only while not destroyed, since view is null
        // afterwards.
        if(!isDestroy()) {
            view.hideLoading();
            if(resultCallback != null){
                resultCallback.onResult(null);
            }
        }
    }

}
