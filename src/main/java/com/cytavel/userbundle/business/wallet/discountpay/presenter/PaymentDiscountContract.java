/*
 * Defines the contract between the discounted deposit screen and its presenter: the presenter
 * accepts submissions and help requests, and the view extends PayPresenter.PayView with setters
 * for the discount, the pay text, the rules and the pay button state.
 */
package com.cytavel.userbundle.business.wallet.discountpay.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.userbundle.business.wallet.discountpay.model.entity.PaymentDiscount;
import com.cytavel.userbundle.business.wallet.discountpay.model.entity.RuleInfo;
import com.cytavel.userbundle.pay.presenter.PayPresenter;

import java.util.ArrayList;

public interface PaymentDiscountContract extends Presenter {

    /**
     * The amount uses the same units as RuleInfo.getMoney, because the screen passes that value
     * straight through.
     */
    void submitPayment(int payType, long amount);

    void showTip(String url);

    interface PaymentDiscountContractView extends PayPresenter.PayView {
        void setDiscount(PaymentDiscount discount);

        void setPayText(String tip);

        void setRules(ArrayList<RuleInfo> ruleInfos);

        void setPayEnabled(boolean isEnabled);
    }


}
