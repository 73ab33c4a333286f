/*
 * Contract between the withdraw screen and its presenter. The view side shows the amount and
 * toggles submit, and inherits loading, message, error, failure and finish capabilities. The
 * presenter side accepts the amount, the submitted name and number, and help requests.
 */
package com.cytavel.userbundle.business.redpacket.account.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.MessageView;
import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;

public interface AccountContract extends Presenter{
    interface AccountView extends FailureCallback,LoadingView,MessageView,ErrorView,FinishableView{
        void showMoney(String money);
        void setSubmitEnabled(boolean enabled);
    }
    void setMoney(String money);
    /**
     * name is the account holder; number is the account number.
     */
    void submitWithdraw(String name,String number);
    void openHelp();
}
