/*
 * Contract for the login entry screen: Alipay login, sending a code to a typed mobile, and opening
 * the user agreement and privacy policy pages.
 */
package com.cytavel.userbundle.business.login.verify;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.userbundle.business.login.result.LoginResultCallback;

public interface VerificationPresenter extends Presenter {

    interface VerificationView extends LoginResultCallback.LoginResultView {
        @Override
        void finish();
    }

    void startAlipayLogin();

    void sendCaptcha(String mobile);

    void showUserAgreement();

    void showPrivacyPolicy();
}
