/*
 * Contract between the quick verification screen and its presenter. setArguments supplies the
 * launch values, and the two user actions then start Alipay or open the manual page. The view adds
 * only finish to the shared loading and error interfaces.
 */
package com.cytavel.userbundle.business.autonym.system.presenter;

import com.cytavel.bundlelibrary.business.presenter.common.BaseView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

public interface FastAutonymPresenter extends Presenter {


       void openAutonymPage();

       void startAlipayAuth();

    void setArguments(int openType ,boolean certStatus, String receiveCardDays, String hellobMsg ,String subtitle) ;

    interface FastAutonymView extends BaseView, LoadingView, ErrorView {
        @Override
        void finish();

    }


}
