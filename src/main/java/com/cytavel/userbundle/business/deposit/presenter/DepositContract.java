package com.cytavel.userbundle.business.deposit.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.userbundle.pay.presenter.PayPresenter;

/**
 * Presenter side of deposit top-up; DepositPayView adds control of the pay button to the generic
 * pay view.
 */
public interface DepositContract extends Presenter {

    void init();

    /** * 押金充值 */
    interface DepositPayView extends PayPresenter.PayView {

        //支付按钮状态
        void setPayEnabled(boolean enable);
    }
}
