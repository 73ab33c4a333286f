/*
 * Contract between the deposit-option screen and its presenter: the presenter side adds selection,
 * rule-display and payment-dialog actions to DepositContract, and PayFailView adds setters for the
 * two option cards to DepositContract.DepositPayView.
 */
package com.cytavel.userbundle.business.deposit.payfail.presenter;

import com.cytavel.userbundle.business.deposit.presenter.DepositContract;

public interface DepositPayFailPresenter extends DepositContract {

    /**
     * 选择免押
     */
    void selectFreeCard();

    /**
     * 选择支付
     */
    void selectDepositPay();

    /**
     * 显示免押券规则
     */
    void showFreeCardRule();

    /**
     * Opens the payment-method dialog for the current selection.
     */
    void showPayDialog();

    /**
     * Implemented by DepositPayFailActivity, where each setter only changes widget state.
     */
    public interface PayFailView extends DepositContract.DepositPayView {

        /**
         * Receives a drawable resource id used as the pay option's background to show whether it
         * is selected.
         */
        void setDepositPayBackground(int id);

        /**
         * The text only appears once setPayRideCardVisible(true) has also been called.
         */
        void setPayRideCardText(String text);

        /**
         * 免押背景
         */
        void setFreeCardBackground(int id);

        /**
         * 显示免押项目
         */
        void setFreeCardVisible(boolean visible);

        /**
         * 设置支付金额
         */
        void setDepositPayMoney(String money);

        /**
         * 显示支付押金
         */
        void setDepositPayVisible(boolean visible);

        /**
         * 显示骑行卡信息
         */
        void setPayRideCardVisible(boolean visible);

        /**
         * 免押项目标题
         */
        void setFreeCardTitle(String title);

        /**
         * 免押金额
         */
        void setFreeCardMoney(String money);
    }
}
