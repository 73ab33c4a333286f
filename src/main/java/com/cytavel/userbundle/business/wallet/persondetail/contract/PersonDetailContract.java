/*
 * Declares the person detail presenter, which opens the ride card, wallet and red packet detail
 * screens and reacts to the ride card types held, and its view, which adds an empty-view toggle to
 * the shared callbacks.
 */
package com.cytavel.userbundle.business.wallet.persondetail.contract;

import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.FailureCallback;
import com.cytavel.bundlelibrary.business.presenter.common.FinishableView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingMessageView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;

import java.util.ArrayList;

public interface PersonDetailContract extends Presenter {

    void openRideCardHistory();

    /**
     * The presenter only checks whether this list contains type 1.
     */
    void onRideCardStatus(ArrayList<Integer> cardTypes);

    void openAlipayRideCardHistory();

    void openWalletDetail();

    void openRedPacketDetail();

    interface PersonDetailView extends FailureCallback, LoadingView, LoadingMessageView, ErrorView, FinishableView {

        void showEmptyView(boolean visibility);
    }
}
