/*
 * Declares the paged wallet history presenter and the view it feeds. loadNextPage requests one
 * more page, and the view receives each page, the empty state, the end-of-data signal and a finish
 * request.
 */
package com.cytavel.userbundle.business.wallet.walletdetail.contract;

import com.cytavel.bundlelibrary.business.presenter.common.ErrorView;
import com.cytavel.bundlelibrary.business.presenter.common.LoadingView;
import com.cytavel.bundlelibrary.business.presenter.base.Presenter;
import com.cytavel.userbundle.business.wallet.walletdetail.model.entity.PayDetailInfo;

import java.util.ArrayList;

public interface WalletDetailContract extends Presenter {
    void loadNextPage();

    interface WalletDetailView extends LoadingView, ErrorView {

        void showPayDetails(ArrayList<PayDetailInfo> payDetails);

        void showEmptyView(boolean visiblity);

        void finish();

        void showNoMoreData();
    }
}
