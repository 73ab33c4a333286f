/*
 * Contract between the phone code login screen and its presenter: voice code, captcha sending and
 * code login, plus captcha failure and dialog dismissal callbacks.
 */
package com.cytavel.userbundle.business.login.verify;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.userbundle.business.login.result.LoginResultCallback;

public interface PhoneLoginContract extends Presenter {

    interface PhoneLoginView extends LoginResultCallback.LoginResultView {
        void onCaptchaFailed();

        void onDialogDismissed();
    }

    void requestVoiceCode();

    void loginWithCode(String code);

    void sendCaptcha();
}
