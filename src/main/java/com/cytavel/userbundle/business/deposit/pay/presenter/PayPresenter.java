/*
 * Contract between the deposit pay screen and its presenter: the presenter side adds option
 * selection, the rule dialog and payNow to DepositContract, and PayView adds setters for the three
 * options (zmxy, cash deposit, free card) to DepositPayView.
 */
package com.cytavel.userbundle.business.deposit.pay.presenter;

import com.cytavel.userbundle.business.deposit.presenter.DepositContract;

public interface PayPresenter extends DepositContract {
    void showFreeCardRuleDialog();

    void selectFreeCardMode();

    void selectDepositMode();

    void selectZmxyMode();

    void payNow();

    /**
     * Setters take already formatted strings and drawable resource ids; the presenter decides what
     * to show.
     */
    interface PayView extends DepositPayView {
        void setPayOptionsVisible(boolean visible);

        void setZmxyVisible(boolean visible);
        void setZmxyTipText(String tip);
        void setZmxyIconRes(int res);
        void setZmxySubtitleVisible(boolean visible);
        void setZmxySubtitle(String subtitle);

        void setDepositPrice(String price);
        void setDepositSubtitleVisible(boolean visible);
        void setDepositSubtitle(String subtitle);
        void setDepositIconRes(int res);

        void setFreeCardVisible(boolean visible);
        void setFreeCardTitle(String title);
        void setFreeCardPrice(String price);
        void setFreeCardIconRes(int res);
        void setFreeCardEnabled(boolean enabled);
    }
}
