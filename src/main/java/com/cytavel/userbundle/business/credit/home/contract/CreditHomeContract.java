/*
 * Declares the credit home screen's presenter actions, which open the credit list, the credit
 * history or the credit detail page, and the view callbacks that receive the score and latest
 * credit record.
 */
package com.cytavel.userbundle.business.credit.home.contract;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.userbundle.business.credit.home.model.entity.CreditItem;

public interface CreditHomeContract extends Presenter {

    public void openCreditList();

    public void openCreditHistory();

    public void openCreditDetail();

    interface CreditHomeView extends LoadingView, ErrorView{

        public void showScore(String score) ;

        public void showLatestRecord(CreditItem item) ;
    }
}
