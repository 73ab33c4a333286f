/*
 * Defines the exchange feature's presenter contract: the presenter opens the code-entry dialog,
 * reports the user's choice after a successful exchange through ExchangeCallback, and drives a
 * view that can show loading, errors and messages and finish.
 */
package com.cytavel.userbundle.business.exchange.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;

public interface ExchangeContract extends Presenter {

    void showExchangeDialog();

    interface ExchangeCallback {
        void onRideNow();

        void onExchangeAgain();
    }

    interface ExchangeView extends FailureCallback, LoadingView, ErrorView, FinishableView {

    }
}
