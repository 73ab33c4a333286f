/*
 * Declares the delete-account presenter actions, requesting a verification code for a mobile and
 * checking the account before deletion, plus a view that can show loading, messages and errors,
 * finish, and stop the code countdown.
 */
package com.cytavel.userbundle.business.deleteaccount.check.contract;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.MessageView;

public interface DeleteAccountContract extends Presenter {

    void requestCaptcha(String mobile);

    void checkDeleteAccount(String mobile, String cardId, String verifyCode);

    interface DeleteAccountView extends LoadingView, MessageView, ErrorView, FinishableView {
        void stopCountDown();
    }
}
