/*
 * Links the deposit result screen to its presenter. The activity calls showResult once with the
 * result data and onNextClicked on each button tap. The presenter draws the screen only through
 * PaySuccessView.
 */
package com.cytavel.userbundle.business.deposit.paysuccess.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;

/**
 * Presenter side of the deposit payment result screen. PaySuccessView is what the activity draws.
 */
public interface PaySuccessContract extends Presenter {

    /**
     * The implementation treats the first parameter as a deposit type and handles only the values
     * 101 and 0.
     */
    void showResult(int resultCode, boolean authState, boolean freeZmxy);

    void onNextClicked();

    interface PaySuccessView extends FailureCallback, LoadingView, ErrorView {
        void showLogo(int resourceId);

        void showMessage(String msg);

        void showExplain(boolean show);

        void showGoText(String goText);
    }
}
