/*
 * Contract between the buy-jump screen and its presenter: the view needs only the shared failure,
 * loading, error and finish abilities, and the presenter exposes a single load call.
 */
package com.cytavel.userbundle.business.ridecard.buyjump.presenter;

import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

public interface BuyJumpPresenter extends Presenter {

    interface BuyJumpView
            extends FailureCallback, LoadingView,
            ErrorView, FinishableView {
    }

    void load();
}
