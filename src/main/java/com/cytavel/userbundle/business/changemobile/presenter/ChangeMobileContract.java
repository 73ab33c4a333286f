/*
 * Pairs the change-mobile presenter's three actions with the view callbacks it needs: setShowType,
 * stopCountDown and finish, on top of the shared loading, message, error and finishable view
 * abilities. The presenter side extends the base Presenter.
 */
package com.cytavel.userbundle.business.changemobile.presenter;

import com.cytavel.bundlelibrary.business.presenter.common.BaseView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.MessageView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

public interface ChangeMobileContract extends Presenter {
    interface ChangeMobileView extends BaseView, LoadingView, MessageView, ErrorView, FinishableView {
        void setShowType(int showType);
        @Override
        void finish();
        void stopCountDown();
    }

    void validateMobile(String mobile);
    void bindMobile(String mobile, String captcha);
    void sendCaptcha(String mobile);
}
