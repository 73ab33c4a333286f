/*
 * Declares the contract between the ticket purchase screen and its presenter. TicketBuyView2 joins
 * message, loading, finishing and payment view capabilities with setters for each piece of screen
 * content. The presenter side loads an offer by type and config id, opens its rule page and starts
 * payment for a chosen package guid.
 */
package com.cytavel.userbundle.business.ticket.presenter;

import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.common.MessageView;
import com.cytavel.userbundle.business.ticket.view.TicketBuyView;
import com.cytavel.userbundle.pay.presenter.PayPresenter;

import java.util.ArrayList;

public interface TicketBuyPresenter extends Presenter {

    interface TicketBuyView2 extends MessageView, LoadingView, FinishableView, PayPresenter.PayView {

        void setRuleText(String ruleText);

        void setTicketInfos(ArrayList<TicketBuyView.TicketInfo> ticketInfos);

        void setSubmitEnabled(boolean enabled);

        void setUsingTime(String time);

        void setTopBarTitle(String title);

        void setValidDate(String validDate);

        void setMainTitle(String title);

        void hideContent();

        void setSubTitle(String subTitle);

        void showTicketImage(String ticketImage);
    }

    void openRule();

    void requestBuy(int type, String configId);

    void showPayDialog(String guid);

}
