/*
 * Contract for the manual name-and-ID-number verification presenter. setArguments stores the
 * launch values, submitAutonym validates and sends the form, and openPersonAutonym opens the
 * personal form screen.
 */
package com.cytavel.userbundle.business.autonym.system.presenter;

import com.cytavel.bundlelibrary.business.presenter.common.BaseView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

public interface PersonAutonymPresenter extends Presenter {
       void openPersonAutonym();

       void submitAutonym(String name, String idCardNo);


       void setArguments(int openType ,boolean certStatus, String receiveCardDays, String hellobMsg ,String subtitle) ;

    interface PersonAutonymView extends BaseView, LoadingView, ErrorView {
        @Override
        void finish();

        /**
         * Called by the presenter from setArguments with the inverse of certStatus.
         */
        void showCertDialog(boolean isCertId);

    }


}
