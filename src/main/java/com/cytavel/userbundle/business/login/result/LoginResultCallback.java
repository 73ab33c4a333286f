/*
 * Declares the callback that takes a successful login, plus the view and fallback contracts that
 * the login result flow drives.
 */
package com.cytavel.userbundle.business.login.result;

import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.MessageView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.userbundle.business.login.model.entity.LoginInfo;

public interface LoginResultCallback {

    void onLoginSuccess(int loginType, LoginInfo loginInfo);

    /**
     * Joins the loading, message, error and finish abilities, so a single view object can be
     * passed straight to the result presenter.
     */
    interface LoginResultView extends LoadingView, MessageView, ErrorView, FinishableView {
        @Override
        void finish();
    }

    interface LoginFallback {
        /**
         * 登录成功后，根据不同登录页的不同需求做的回调
         */
        void onFallback();
    }
}
